/*
 * Region suggest screen opened from quick filters. A chosen city is written to the city filter
 * with the flag true, then a one-shot event asks the view to open the filter screen.
 */
package ru.melrivel.app2.features.search.presentation.suggest.region.quickfilter

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetRegionSuggestUseCase
import ru.melrivel.app2.features.search.presentation.suggest.region.base.BaseRegionSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.city.UpdateCityFilterUseCase

class QuickFilterRegionSuggestFragmentViewModelImpl(
    query: String?,
    getSearchSuggestUseCase: GetRegionSuggestUseCase,
    private val updateCityFilterUseCase: UpdateCityFilterUseCase,
) : BaseRegionSuggestFragmentViewModelImpl(query, getSearchSuggestUseCase),
    QuickFilterRegionSuggestFragmentViewModel {

    private val navigateToFilter: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * The getter returns the SingleLiveEvent type itself rather than a read-only LiveData.
     */
    override fun getNavigateToFilter(): SingleLiveEvent<Unit> = navigateToFilter

    override fun onFilterSelected(filter: FilterCity) {
        // The true flag here differs from the false flag passed by the filter screen's view model.
        updateCityFilterUseCase.invoke(filter, true)
        navigateToFilter.call()
    }
}
