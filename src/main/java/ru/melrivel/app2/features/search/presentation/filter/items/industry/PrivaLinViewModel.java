package ru.melrivel.app2.features.search.presentation.filter.items.industry;

import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModel;

/**
 * Вью-модель для фильтра, отвечающего за выбор отрасли.
 */
public interface PrivaLinViewModel extends BaseMultiSelectListFilterItemViewModel {
}
