/*
 * Holds one public static array of thirteen int resource IDs; the array is mutable, so any write
 * changes it for every reader.
 */
package app.ui.attrs;

public final class StyleableIds {
    public static final int[] styleableIds = {
            16843071,
            16843072,
            2130968768,
            2130968769,
            2130968770,
            2130968772,
            2130968773,
            2130968774,
            2130968938,
            2130968939,
            2130968941,
            2130968942,
            2130968944
    };
}
