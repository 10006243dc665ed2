/*
 * Starts or updates a selection at a long offset in a given mode, or resets it.
 */
package textselection;

public interface SelectionGestureHandler {
    void reset();

    boolean onStartSelection(long offset, androidx.compose.foundation.text.selection.c_2 mode);

    boolean onUpdateSelection(long offset, androidx.compose.foundation.text.selection.c_2 mode);
}
