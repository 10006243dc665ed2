package stations

import androidx.paging.PagingSource
import app.network.api.SubwayStationSuggestApi
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.shared.repository.subway.SubwaySuggestPagingSource

/**
 * Pages of subway station suggestions for one city, with the already chosen stations marked (and
 * pinned on top while the query is empty).
 */
class SubwayStationSource(
    private val api: SubwayStationSuggestApi
) {

    fun getPagingSource(cityId: Int, query: String, selected: List<SubwayStation>): PagingSource<Int, SubwayStation> =
        SubwaySuggestPagingSource(api, query, cityId, selected)
}
