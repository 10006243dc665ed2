/*
 * Pages region suggestions from RegionSuggestApi. Each page copies the RegionFilter into an API
 * filter, sends it with the page size and number, and converts the returned regions to DataRegion.
 * When searchOverRussia is set and the A/B test is enabled, a blank query or one equal to the
 * country name adds a whole-country entry with id 0. That entry goes first on page zero, and one
 * is added to the total.
 */
package ru.melrivel.app2.shared.suggester.data.repository.region

import app.listing.PagedItems
import app.network.api.RegionSuggestApi
import search.RegionFilter
import io.reactivex.Single
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionFilter
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionSuggestRequest
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionSuggestResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.shared.pagination.data.datasource.BaseRxPagingSource
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.AndroidSearchOverRussia
import ru.melrivel.app2.shared.mapper.region.toDataModel

class RegionSuggestPagingSource(
    private val searchOverRussia: Boolean,
    private val service: RegionSuggestApi,
    val filter: RegionFilter,
    val abTestSetting: AbTestSetting
) : BaseRxPagingSource<DataRegion>() {

    override fun loadPage(pageNumber: Int, pageSize: Int): Single<PagedItems<DataRegion>> {
        val apiFilter = ApiV4RegionFilter(
            ids = filter.ids,
            query = filter.query,
            typeIds = filter.typeIds,
            bigCitiesOnly = filter.bigCitiesOnly,
            excludedIds = filter.excludedIds,
        )
        val request = ApiV4RegionSuggestRequest(
            filter = apiFilter,
            limit = pageSize,
            offset = pageNumber
        )
        val baseRequest = ApiV4BaseRequest(request)
        val query = filter.query
        return service.suggestRegions(baseRequest)
            .map { response -> response.response as ApiV4RegionSuggestResponse }
            .map { response ->
                val regions = response.regions.map { it.toDataModel() }.toMutableList()
                // Extra items on top of the server total: 0 normally, 1 when the country entry
                // applies.
                var totalSum = 0

                // Offer the whole country when the query is blank or already names it
                if (searchOverRussia && abTestSetting.androidSearchOverRussia == AndroidSearchOverRussia.ENABLED &&
                    (query.isNullOrBlank() || "Россия".equals(query, true))
                ) {
                    val russia = "Россия"
                    // Only the first page gets the entry, so it appears once in the combined list.
                    // Later pages still add one to their total.
                    if (pageNumber == 0) {
                        regions.add(0, DataRegion(0, russia, false, null, null))
                    }
                    totalSum = 1
                }
                // Example: with the country entry and a server total of 40, the total is 41. A
                // null server total stays null.
                PagedItems<DataRegion>(items = regions, total = response.total?.let { it + totalSum} )
            }
    }
}
