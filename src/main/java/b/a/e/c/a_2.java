package b.a.e.c;

import b.a.MobilePlatform;

public class a_2 extends MobilePlatform {
    public a_2() {
    }
}
