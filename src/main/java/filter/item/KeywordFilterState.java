/*
 * Contract for a filter item view model specialized to String values, with no members of its own.
 */
package filter.item;

import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModel;

public interface KeywordFilterState extends BaseFilterItemViewModel<String> {
}
