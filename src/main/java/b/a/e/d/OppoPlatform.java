/*
 * MobilePlatform subclass adding nothing; its public constructor is empty.
 */
package b.a.e.d;

import b.a.MobilePlatform;

public class OppoPlatform extends MobilePlatform {
    public OppoPlatform() {
    }
}
