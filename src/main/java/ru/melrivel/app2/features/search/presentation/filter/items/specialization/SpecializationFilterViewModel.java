package ru.melrivel.app2.features.search.presentation.filter.items.specialization;

import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModel;

/**
 * Вью-модель для фильтра, отвечающего за выбор специализации.
 */
public interface SpecializationFilterViewModel extends BaseMultiSelectListFilterItemViewModel {
}
