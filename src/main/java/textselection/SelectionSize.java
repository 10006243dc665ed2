/*
 * Mutable holder for a line height, null until something sets it.
 */
package textselection;

public final class SelectionSize {
    public Float lineHeight;
}
