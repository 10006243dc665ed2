package ru.melrivel.app2.features.search.presentation.filter.items.sort;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort;
import ru.melrivel.app2.features.search.presentation.filter.items.carousel.BaseCarouselItemViewModel;

/**
 * Вью-модель для карусели сортировки: по одному обработчику на каждый вариант.
 */
public interface SortFilterViewModel extends BaseCarouselItemViewModel<Sort> {

    void onForYouSelect();

    void onNewSelect();

    void onNearSelect();

    void onSalarySelect();
}
