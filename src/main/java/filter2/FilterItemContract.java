package filter2;

import filteritems.FilterItemModel;

/**
 * Filter item model whose control can be enabled or disabled.
 */
public interface FilterItemContract<V> extends FilterItemModel<V> {
    void setEnabled(boolean enabled);
}
