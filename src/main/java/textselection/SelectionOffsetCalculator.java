/*
 * Computes a long offset for a selectable at a given index.
 */
package textselection;

public interface SelectionOffsetCalculator {
    long calculateOffset(androidx.compose.foundation.text.selection.a_2 selectable, int index);
}
