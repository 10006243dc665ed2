package ru.melrivel.app2.features.search.presentation.filter.items.experience;

import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModel;

/**
 * Вью-модель для фильтра, отвечающего за выбор опыта работы.
 */
public interface ExperienceFilterViewModel extends BaseMultiSelectListFilterItemViewModel {
}
