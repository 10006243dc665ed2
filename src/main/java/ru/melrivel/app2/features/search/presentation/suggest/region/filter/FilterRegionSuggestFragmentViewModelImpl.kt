package ru.melrivel.app2.features.search.presentation.suggest.region.filter

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.suggester.domain.usecase.GetRegionSuggestUseCase
import ru.melrivel.app2.shared.suggester.presentation.region.BaseRegionSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.city.UpdateCityFilterUseCase

/**
 * Region picker opened from the search filter; picking a region writes it to the city filter and
 * closes the screen.
 */
class FilterRegionSuggestFragmentViewModelImpl(
    query: String?,
    getSearchSuggestUseCase: GetRegionSuggestUseCase,
    private val updateCityFilterUseCase: UpdateCityFilterUseCase,
) : BaseRegionSuggestFragmentViewModelImpl(query, getSearchSuggestUseCase),
    FilterRegionSuggestFragmentViewModel {

    override val navigateBack: SingleLiveEvent<Unit> = SingleLiveEvent()

    override fun onFilterSelected(filter: FilterCity) {
        // Passes false to the city filter update, unlike the quick-filter screen, which passes
        // true.
        updateCityFilterUseCase.invoke(filter, false)
        navigateBack.call()
    }
}
