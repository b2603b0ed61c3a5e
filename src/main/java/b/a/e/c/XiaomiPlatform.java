/*
 * MobilePlatform subclass adding nothing; its public constructor is empty.
 */
package b.a.e.c;

import b.a.MobilePlatform;

public class XiaomiPlatform extends MobilePlatform {
    public XiaomiPlatform() {
    }
}
