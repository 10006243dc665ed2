package ru.melrivel.app2.features.search.presentation.filter.items.city;

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity;
import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModel;

/**
 * Вью-модель для фильтра, отвечающего за выбор региона.
 */
public interface CityFilterViewModel extends BaseFilterItemViewModel<FilterCity> {
}
