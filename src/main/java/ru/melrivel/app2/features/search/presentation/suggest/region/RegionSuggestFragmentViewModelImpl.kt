/*
 * Runs the region and city suggest list and turns a picked item into the city filter. The base
 * single-choice view model drives querying by calling suggestSingleRequest. It also routes clicks
 * to onSuggestItemClick. A click first writes the city filter. After that, isFromQuickFilter
 * decides whether the filter is also applied before navigating to the filter screen, or whether
 * the screen only navigates back.
 */
package ru.melrivel.app2.features.search.presentation.suggest.region

import io.reactivex.Single
import ru.melrivel.app2.components.models.DataGeoPoint
import ru.melrivel.app2.components.models.location.DataGeoPoint as LocationGeoPoint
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
     * The query handed in at construction becomes the suggest field's starting text.
     */
    override val initialSuggestText: String = query

    override val navigateToFilter = SingleLiveEvent<Unit>()
    override val navigateBack = SingleLiveEvent<Unit>()

    override fun onSuggestItemClick(data: RegionSuggestData) {
        // A null data.name falls back to a fixed default name, so the filter always carries a
        // name.
        val filterCity = FilterCity(
            name = data.name ?: "Москва",
            regionId = data.id,
            hasSubway = data.hasSubway,
            geoPoint = DataGeoPoint(data.geopoint.latitude, data.geopoint.longitude)
        )

        // The city filter must be updated before applyFilterUseCase runs, so the apply step sees
        // the new city.
        updateCityFilterUseCase(filterCity)

        if (isFromQuickFilter) {
            applyFilterUseCase()
            navigateToFilter.call()
        } else {
            navigateBack.call()
        }
    }

    /**
     * The request always asks for both region and city types, with the caller's query and limit.
     */
    override fun suggestSingleRequest(
        query: String,
        limit: Int
    ): Single<List<RegionSuggestData>> = getSearchSuggestUseCase(
        query = query,
        limit = limit,
        typeIds = listOf(TYPE_REGION, TYPE_CITY)
    ).map { regions ->
        // The tree's use case answers with regions; a region without a point gets the one the
        // suggest API mapper falls back to.
        regions.map { RegionSuggestData(it.id, it.name, it.hasSubway, it.geopoint ?: LocationGeoPoint(55.751244, 37.618423)) }
    }

    companion object {

        /**
         * Type ids sent to the suggest use case to restrict results.
         */
        private const val TYPE_CITY = 2

        private const val TYPE_REGION = 4
    }
}
