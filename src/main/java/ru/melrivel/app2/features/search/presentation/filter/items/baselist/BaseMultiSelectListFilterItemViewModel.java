/*
 * Multi-select filter contract whose value is a list of FilterData entries shown as a carousel,
 * with a separate init entry point.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.baselist;

import java.util.List;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData;
import ru.melrivel.app2.features.search.presentation.filter.items.carousel.BaseCarouselItemViewModel;

/**
 * Базовый интерфейс для вью-модели, позволяющий производить выбор нескольких фильтров.
 */
public interface BaseMultiSelectListFilterItemViewModel extends BaseCarouselItemViewModel<List<? extends FilterData>> {

    /**
     * Setup entry point kept apart from the inherited filter value accessors.
     */
    void init();
}
