/*
 * Modifier node contract with a single method that receives a FocusCallbacks object.
 */
package app.focus;

import nodes.ModifierNode;

public interface FocusAttachListener extends ModifierNode {
    void attachFocusCallbacks(FocusCallbacks focusCallbacks);
}
