package ru.melrivel.app2.features.search.presentation.suggest.region

import io.reactivex.Single
import ru.melrivel.app2.features.search.domain.entity.filter.FilterCity
import ru.melrivel.app2.features.search.domain.entity.region.RegionSuggestData
import ru.melrivel.app2.features.search.domain.usecase.filter.ApplyFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.city.UpdateCityFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetRegionSuggestUseCase
import ru.melrivel.app2.features.search.presentation.suggest.singlechoose.SingleChooseSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

class RegionSuggestFragmentViewModelImpl(
    private val isFromQuickFilter: Boolean,
    private val getSearchSuggestUseCase: GetRegionSuggestUseCase,
    private val updateCityFilterUseCase: UpdateCityFilterUseCase,
    private val applyFilterUseCase: ApplyFilterUseCase,
    query: String
) : SingleChooseSuggestFragmentViewModelImpl<RegionSuggestData>(),
    RegionSuggestFragmentViewModel {

    /**
     * The suggest field starts with the query this screen was opened with.
     */
    override val initialSuggestText: String = query

    override val navigateToFilter = SingleLiveEvent<Unit>()
    override val navigateBack = SingleLiveEvent<Unit>()

    override fun onSuggestItemClick(data: RegionSuggestData) {
        val filterCity = FilterCity(
            name = data.name ?: "Москва",
            id = data.id,
            hasSubway = data.hasSubway,
            geopoint = data.geopoint
        )

        // The city filter is updated before either branch, so both the applied filter and the
        // previous screen see the new city.
        updateCityFilterUseCase(filterCity)

        // From the quick filter the choice is applied at once; otherwise the caller applies it
        // later.
        if (isFromQuickFilter) {
            applyFilterUseCase()
            navigateToFilter.call()
        } else {
            navigateBack.call()
        }
    }

    /**
     * Only regions and cities are requested; the limit is passed through unchanged.
     */
    override fun suggestSingleRequest(
        query: String,
        limit: Int
    ): Single<List<RegionSuggestData>> = getSearchSuggestUseCase(
        text = query,
        limit = limit,
        kinds = listOf(TYPE_REGION, TYPE_CITY)
    )

    companion object {

        private const val TYPE_CITY = 2

        private const val TYPE_REGION = 4
    }
}
