/*
 * Groups attribute ids into five static int arrays, named for a toolbar, button, input, chip and
 * card. Each array is read by position, so reordering its entries changes which attribute an index
 * refers to.
 */
package app.resources2;

public final class StyleableIds {
    public static final int[] toolbarAttrs = {16842960, 2130969009, 2130969072, 2130969083, 2130969280, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969705};
    public static final int[] buttonAttrs = {16842755, 16843245, 2130968646, 2130969595};
    public static final int[] inputAttrs = {16844014, 2130968584, 2130969463, 2130970083};
    public static final int[] chipAttrs = {2130969831};
    public static final int[] cardAttrs = {16842753, 16842960, 2130969711};
}
