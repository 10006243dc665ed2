/*
 * Quick-filter item view holding a Boolean value and reporting each click with its selection
 * state.
 */
package app.search.quickfilter;

import app.filter2.FilterItemView;

public interface BooleanFilterView extends FilterItemView<Boolean> {
    void onItemClick(boolean isSelected);
}
