/*
 * Publishes one shared array holding three fixed integer entries.
 */
package app.theme.attrs;

public final class ThemeAttributes {

    public static final int[] attrs = new int[]{
            2130968969,
            2130968970,
            2130968971,
    };
}
