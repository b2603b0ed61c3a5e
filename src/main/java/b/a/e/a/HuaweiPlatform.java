/*
 * MobilePlatform subclass adding nothing; its public constructor is empty.
 */
package b.a.e.a;

import b.a.MobilePlatform;

public class HuaweiPlatform extends MobilePlatform {
    public HuaweiPlatform() {
    }
}
