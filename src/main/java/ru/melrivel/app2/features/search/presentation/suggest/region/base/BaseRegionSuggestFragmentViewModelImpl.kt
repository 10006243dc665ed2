/*
 * Single-choice region suggest that fetches region and city matches through the suggest use case.
 * It turns a clicked DataRegion into a FilterCity and hands it to subclasses through
 * onFilterSelected.
 */
package ru.melrivel.app2.features.search.presentation.suggest.region.base

import io.reactivex.Single
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetRegionSuggestUseCase
import ru.melrivel.app2.features.search.presentation.suggest.singlechoose.SingleChooseSuggestFragmentViewModelImpl

abstract class BaseRegionSuggestFragmentViewModelImpl(
    query: String?,
    private val getSearchSuggestUseCase: GetRegionSuggestUseCase
) : SingleChooseSuggestFragmentViewModelImpl<DataRegion>(),
    BaseRegionSuggestFragmentViewModel {

    /**
     * A null query opens the screen with empty text.
     */
    override val initialSuggestText = query.orEmpty()

    /**
     * A region without a name or geopoint falls back to fixed defaults, so the FilterCity always
     * gets a non-null name and point.
     */
    override fun onSuggestItemClick(data: DataRegion) {
        onFilterSelected(
            FilterCity(
                data.name ?: "Москва",
                data.id,
                data.hasSubway,
                data.geopoint ?: DataGeoPoint(55.751244, 37.618423)
            )
        )
    }

    override fun suggestSingleRequest(query: String, limit: Int): Single<List<DataRegion>> =
        getSearchSuggestUseCase.invoke(query, limit, typeIds = listOf(TYPE_REGION, TYPE_CITY))

    abstract fun onFilterSelected(filter: FilterCity)

    companion object {
        private const val TYPE_REGION = 4
        private const val TYPE_CITY = 2
    }
}
