/*
 * Holds three one-element attribute id arrays; the first two contain the same value.
 */
package app.resources3;

public final class StyleableIds {
    public static final int[] ATTRS_PRIMARY = {16842755};
    public static final int[] ATTRS_SECONDARY = {16842755};
    public static final int[] ATTRS_TERTIARY = {2130969002};
}
