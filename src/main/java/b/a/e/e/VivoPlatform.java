/*
 * MobilePlatform subclass adding nothing; its public constructor is empty.
 */
package b.a.e.e;

import b.a.MobilePlatform;

public class VivoPlatform extends MobilePlatform {
    public VivoPlatform() {
    }
}
