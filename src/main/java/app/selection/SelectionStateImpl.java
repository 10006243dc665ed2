/*
 * Plain mutable implementation: enabled defaults to false, and the selected set starts empty.
 */
package app.selection;

import java.util.HashSet;

public final class SelectionStateImpl implements SelectionState {
    /**
     * Starts as an empty set; may be replaced from outside.
     */
    public HashSet selectedItems = new HashSet();
    public boolean enabled;

    @Override
    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final HashSet getSelectedItems() {
        // Returns the live set, so callers that add or remove items change this state directly.
        return this.selectedItems;
    }
}
