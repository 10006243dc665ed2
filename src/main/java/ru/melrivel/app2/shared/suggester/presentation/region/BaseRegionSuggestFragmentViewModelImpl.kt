/*
 * Base view model for picking one region from a paged suggestion list: each query gets a paging
 * source from GetRegionSuggestUseCase, and a tapped region is turned into a FilterCity and handed
 * to onFilterSelected, which subclasses implement. The constructor's initialSuggestText is stored
 * as a non-null string and also backs initialQuery.
 */
package ru.melrivel.app2.shared.suggester.presentation.region

import androidx.paging.PagingSource
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.suggester.domain.usecase.GetRegionSuggestUseCase
import ru.melrivel.app2.shared.suggester.presentation.singlechoose.SingleChoosePagingSuggestFragmentViewModelImpl

abstract class BaseRegionSuggestFragmentViewModelImpl(
    initialSuggestText: String?,
    private val getSearchSuggestUseCase: GetRegionSuggestUseCase
) : SingleChoosePagingSuggestFragmentViewModelImpl<DataRegion>(), BaseRegionSuggestFragmentViewModel {
    // The screen opens with the text it was given (the base seeds its field from initialQuery)
    override val initialQuery: String get() = initialSuggestText.orEmpty()

    /**
     * A null constructor value becomes an empty string, so both this property and initialQuery are
     * never null.
     */
    override val initialSuggestText: String = initialSuggestText.orEmpty()

    override fun getSuggestPagingSource(query: String): PagingSource<Int, DataRegion> {
        // Only the query is passed, so the use case's ids, types and excluded ids are left null.
        return getSearchSuggestUseCase(query)
    }

    abstract fun onFilterSelected(filterCity: FilterCity)

    override fun onSuggestItemClick(data: DataRegion) {
        // Falls back to Moscow when the region has no name or coordinates
        val city = FilterCity(
            name = data.name ?: "Москва",
            regionId = data.id,
            hasSubway = data.hasSubway,
            geoPoint = data.geopoint ?: DataGeoPoint(55.751244, 37.618423)
        )

        onFilterSelected(city)
    }

}
