/*
 * Adds no members of its own and re-exposes FilterItemViewModel for value type V.
 */
package app.filter2;

import filteritems.FilterItemViewModel;

public interface FilterItemView<V> extends FilterItemViewModel<V> {}
