/*
 * MobilePlatform subclass adding nothing; its public constructor is empty.
 */
package b.a.e.b;

import b.a.MobilePlatform;

public class MeizuPlatform extends MobilePlatform {
    public MeizuPlatform() {
    }
}
