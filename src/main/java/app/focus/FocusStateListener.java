/*
 * Modifier node contract with one method that receives a FocusStateImpl value.
 */
package app.focus;

import androidx.compose.ui.focus.FocusStateImpl;

import nodes.ModifierNode;

public interface FocusStateListener extends ModifierNode {
    void onFocusStateChanged(FocusStateImpl focusState);
}
