/*
 * Manages a text selection: start, update, end, clear and release it, ask whether it is active or
 * for its offset, and reach its registrar.
 */
package textselection;

import registry.Registry;

public interface SelectionController {
    void clearSelection();

    LineCountProvider getSelectionColors();

    long getSelectionOffset();

    Registry<androidx.compose.foundation.text.selection.b_2> getSelectionRegistrar();

    boolean isSelectionActive();

    void onSelectionEnd();

    void onSelectionStart();

    void releaseSelection();

    void updateSelection();
}
