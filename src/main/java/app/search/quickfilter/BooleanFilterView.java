package app.search.quickfilter;

import filteritem.FilterItemView;

/**
 * Quick filter item whose value is on or off.
 */
public interface BooleanFilterView extends FilterItemView<Boolean> {}
