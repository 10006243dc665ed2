/*
 * Builds a RegionFilter from the query, the limit and the optional city and type id lists, then
 * asks RegionRepository for matching regions.
 */
package ru.melrivel.app2.features.search.domain.usecase.suggest

import io.reactivex.Single

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.domain.models.RegionFilter
import ru.melrivel.app2.features.search.domain.repository.RegionRepository

class GetRegionSuggestUseCase(
    private val regionRepository: RegionRepository
) {

    operator fun invoke(
        query: String,
        limit: Int,
        idsCity: List<Int>? = null,
        typeIds: List<Int>? = null
    ): Single<List<DataRegion>> {
        // Omitted id lists reach the filter as null rather than as empty lists.
        val filter = RegionFilter(
            limit = limit,
            ids = idsCity,
            query = query,
            typeIds = typeIds
        )

        return regionRepository.getRegionSuggest(filter)
    }
}
