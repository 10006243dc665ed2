/*
 * Sort-order carousel item over Sort values; the subscribe and update use cases are handed to the
 * carousel base, and this class only adds one event per sort option.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.sort

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.features.search.domain.usecase.filter.sort.SubscribeSortFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.sort.UpdateSortFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.carousel.BaseCarouselItemViewModelImpl

class SortFilterViewModelImpl(
    getUseCase: SubscribeSortFilterUseCase,
    setUseCase: UpdateSortFilterUseCase
    ) : SortFilterViewModel,
    BaseCarouselItemViewModelImpl<Sort>(getUseCase, setUseCase) {

    /**
     * Each of the four select handlers only sends its own event name; none of them touches the
     * Sort value in this class.
     */
    override fun onForYouSelect() {
        sendEvent("VACANCY-SEARCH-RESULTS_CLICK_SORT-RELEVANCE")
    }

    override fun onNewSelect() {
        sendEvent("VACANCY-SEARCH-RESULTS_CLICK_SORT-DATE")
    }

    override fun onNearSelect() {
        sendEvent("VACANCY-SEARCH-RESULTS_CLICK_SORT-DISTANCE")
    }

    override fun onSalarySelect() {
        sendEvent("VACANCY-SEARCH-RESULTS_CLICK_SORT-SALARY")
    }
}
