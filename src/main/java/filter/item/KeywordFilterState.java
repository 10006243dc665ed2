package filter.item;

import filteritems.BaseFilterItemViewModel;

/**
 * Filter item view model whose value type is String.
 */
public interface KeywordFilterState extends BaseFilterItemViewModel<String> {
}
