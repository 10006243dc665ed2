package ru.melrivel.app2.features.search.presentation.filter.items.schedule;

import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModel;

/**
 * Вью-модель для фильтра, отвечающего за выбор графика работы.
 */
public interface ScheduleFilterViewModel extends BaseMultiSelectListFilterItemViewModel {
}
