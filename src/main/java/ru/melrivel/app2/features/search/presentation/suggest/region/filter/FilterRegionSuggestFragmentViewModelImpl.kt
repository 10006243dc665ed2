/*
 * Region suggest screen opened from the search filter. Picking a city writes it into the city
 * filter with the flag false, then fires a one-shot back-navigation event.
 */
package ru.melrivel.app2.features.search.presentation.suggest.region.filter

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetRegionSuggestUseCase
import ru.melrivel.app2.features.search.presentation.suggest.region.base.BaseRegionSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.city.UpdateCityFilterUseCase

class FilterRegionSuggestFragmentViewModelImpl(
    query: String?,
    getSearchSuggestUseCase: GetRegionSuggestUseCase,
    private val updateCityFilterUseCase: UpdateCityFilterUseCase,
) : BaseRegionSuggestFragmentViewModelImpl(query, getSearchSuggestUseCase),
    FilterRegionSuggestFragmentViewModel {

    private val navigateBack: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * The SingleLiveEvent is exposed only as read-only LiveData.
     */
    override fun getNavigateBack(): LiveData<Unit> = navigateBack

    override fun onFilterSelected(filter: FilterCity) {
        // The filter is written before the event fires, so observers react after the update is
        // made.
        updateCityFilterUseCase.invoke(filter, false)
        navigateBack.call()
    }
}
