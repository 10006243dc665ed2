package ru.melrivel.app2.features.search.presentation.filter.items.query;

import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModel;

/**
 * Вью-модель для фильтра поискового запроса.
 */
public interface QueryFilterViewModel extends BaseFilterItemViewModel<String> {
}
