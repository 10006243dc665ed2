/*
 * Holds two constant attribute-id arrays; ATTRS_PRIMARY contains both values of ATTRS_SECONDARY
 * plus one more.
 */
package app.styleable;

public final class AttrIds {
    public static final int[] ATTRS_SECONDARY = {
            16842755,
            16842961
    };
    public static final int[] ATTRS_PRIMARY = {
            16842755,
            16842960,
            16842961
    };
}
