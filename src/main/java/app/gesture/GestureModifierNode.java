/*
 * Modifier node carrying a mutable enabled flag, set at construction, whose traverse key is the
 * static EMPTY_STATE, so every instance reports the identical key object.
 */
package app.gesture;

import app.nodes.TraversableNode;

public final class GestureModifierNode extends androidx.compose.ui.c_2.c_3 implements TraversableNode {
    public static final EmptyNodeState EMPTY_STATE = new EmptyNodeState();
    public final EmptyNodeState state = GestureModifierNode.EMPTY_STATE;
    public boolean enabled;

    // Shared key object; every node returns the same instance.
    public static final class EmptyNodeState {
    }

    public GestureModifierNode(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object getTraverseKey() {
        return this.state;
    }
}
