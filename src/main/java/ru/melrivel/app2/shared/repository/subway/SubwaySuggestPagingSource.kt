/*
 * Loads pages of subway station suggestions for a query and region, marking the stations the user
 * already picked and, when there is no query, pinning those picks at the top.
 */
package ru.melrivel.app2.shared.repository.subway

import app.network.api.SubwayStationSuggestApi
import io.reactivex.Single
import app.listing.PagedItems
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.suggest.subway.ApiV5SubwaySuggestRequest
import ru.melrivel.app2.shared.pagination.data.datasource.BaseRxPagingSource

class SubwaySuggestPagingSource(
    private val api: SubwayStationSuggestApi,
    private val query: String?,
    private val regionId: Int?,
    private val selectedItems: List<SubwayStation>,
) : BaseRxPagingSource<SubwayStation>() {

    override fun loadPage(page: Int, limit: Int): Single<PagedItems<SubwayStation>> {
        // With no query but a non-empty selection, picked stations are dropped from every server
        // page and prepended once, on page 0. Example: two stations are picked and server page 0
        // returns ten stations, one of them picked. The result is the two picked plus the nine
        // others, eleven items, while total stays the server's count. Matching uses SubwayStation
        // equality through contains.
        val emptyQueryWithSelected = query.isNullOrEmpty() && selectedItems.isNotEmpty()

        val request = ApiV5SubwaySuggestRequest(
            offset = page,
            limit = limit,
            query = query,
            regionId = regionId
        )
        return api.suggestSubwayStations(BaseRequest(request)).map { baseResponse ->
            baseResponse.response.subwayStations
                .map { st -> SubwayStation(st.id, st.name.orEmpty(), st.subwayLine?.color, false) }
                .filter { st -> !(emptyQueryWithSelected && selectedItems.contains(st)) }
                .onEach { st -> st.isSelected = selectedItems.contains(st) }
                .let { list -> if (emptyQueryWithSelected && page == 0) selectedItems + list else list }
                .let { list -> PagedItems(list, baseResponse.response.total) }
        }
    }
}
