/*
 * Adds to FilterItemViewModel a setter for whether the item is enabled.
 */
package filter2;

import filteritems.FilterItemViewModel;

public interface FilterItemContract<V> extends FilterItemViewModel<V> {
    void setEnabled(boolean enabled);
}
