/*
 * Builds a region filter from a text query, optional ids, region types and excluded ids, and
 * returns the paging source that the region repository creates for that filter.
 */
package ru.melrivel.app2.shared.suggester.domain.usecase

import ru.melrivel.app2.shared.suggester.data.repository.region.RegionSuggestPagingSource
import search.RegionFilter
import ru.melrivel.app2.shared.suggester.domain.models.RegionType
import repository.RegionRepository

class GetRegionSuggestUseCase(
    private val regionRepository: RegionRepository
) {

    operator fun invoke(
        query: String,
        ids: List<Int>? = null,
        types: List<RegionType>? = null,
        idsException: List<Int>? = null
    ): RegionSuggestPagingSource {
        // Flattens the typeId values of each type into one list, keeping their order and any
        // duplicates. For example, types with ids [1, 2] and [3] give [1, 2, 3]; if types is null,
        // the filter's typeIds stays null.
        val typeIds = types?.let {
            val arr = arrayListOf<Int>()
            it.forEach { arr.addAll(it.typeId.toList()) }
            arr
        }
        val filter = RegionFilter(
            ids = ids,
            query = query,
            typeIds = typeIds,
            excludedIds = idsException
        )
        return regionRepository.createPagingSource(filter, false)
    }
}
