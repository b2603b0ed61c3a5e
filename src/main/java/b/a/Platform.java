/*
 * Names the supported manufacturers, matched by name against the uppercased Build.MANUFACTURER;
 * toString gives the lowercase form.
 */
package b.a;

public enum Platform {
    VIVO,
    OPPO,
    MEIZU,
    XIAOMI,
    HUAWEI;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
