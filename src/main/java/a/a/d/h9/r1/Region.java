/*
 * Lists five deprecated regions as constants with no behavior.
 */
package a.a.d.h9.r1;

@Deprecated
public enum Region {
    China,
    Global,
    Europe,
    Russia,
    India
}
