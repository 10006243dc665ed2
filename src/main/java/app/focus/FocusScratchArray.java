/*
 * Holds one static two-element int array shared by every user, so a write by one caller is seen by
 * all.
 */
package app.focus;

public final class FocusScratchArray {
    public static final int[] focusPositions = new int[2];
}
