/*
 * Contract for an on/off flag together with a set of selected items.
 */
package app.selection;

import java.util.HashSet;

public interface SelectionState {
    void setEnabled(boolean enabled);

    boolean isEnabled();

    HashSet getSelectedItems();
}
