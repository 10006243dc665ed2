/*
 * Builds region suggestions as paging sources. Each call returns a new RegionSuggestPagingSource
 * that holds the shared ApiV4Region service and the given filter.
 */
package ru.melrivel.app2.shared.suggester.data.repository.region

import ru.melrivel.app2.components.network.service.ApiV4Region
import ru.melrivel.app2.shared.suggester.domain.models.RegionFilter
import ru.melrivel.app2.shared.suggester.domain.repository.RegionRepository

class RegionRepositoryImpl(
    private val apiV4Region: ApiV4Region
) : RegionRepository {
    override fun getRegionSuggest(filter: RegionFilter) = RegionSuggestPagingSource(
        apiV4Region,
        filter
    )
}
