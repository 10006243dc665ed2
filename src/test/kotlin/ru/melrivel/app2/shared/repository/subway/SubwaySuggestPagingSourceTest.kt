/*
 * Tests SubwaySuggestPagingSource against a fake suggest API that always returns stations 1 and 2
 * with a total of 40, and records every request it gets. With an empty query, the chosen stations
 * lead the first page and are marked selected. With a typed query, the server's order stands and
 * only the selection marks change. The recorded requests show how offset and region id are passed
 * through.
 */
package ru.melrivel.app2.shared.repository.subway

import app.network.api.SubwayStationSuggestApi
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.suggest.subway.ApiV5SubwayLineSuggest
import ru.melrivel.app2.components.network.apimodel.v5.suggest.subway.ApiV5SubwaySuggestRequest
import ru.melrivel.app2.components.network.apimodel.v5.suggest.subway.ApiV5SubwaySuggestResponse
import ru.melrivel.app2.components.network.apimodel.v5.suggest.subway.ApiV5SubwayStationSuggest

class SubwaySuggestPagingSourceTest {

    private val line = ApiV5SubwayLineSuggest(1, "red", "Red", 1, 1)
    private val a = SubwayStation(1, "A", "red", true)
    private val b = SubwayStation(2, "B", "red", false)

    /**
     * Every call answers with the same two stations and total 40 whatever the offset, and appends
     * the inner request to asked so offsets and region can be checked per call.
     */
    private fun api(asked: MutableList<ApiV5SubwaySuggestRequest>) = object : SubwayStationSuggestApi {
        override fun suggestSubwayStations(request: BaseRequest<ApiV5SubwaySuggestRequest>) =
            Single.just(BaseResponse(ApiV5SubwaySuggestResponse(
                listOf(ApiV5SubwayStationSuggest(1, "A", line), ApiV5SubwayStationSuggest(2, "B", line)), 40
            ))).also { asked += request.request }
    }

    @Test
    fun emptyQueryPinsChosenStationsOnFirstPageOnlyAndMarksThem() {
        val asked = mutableListOf<ApiV5SubwaySuggestRequest>()
        val source = SubwaySuggestPagingSource(api(asked), "", 5, listOf(a))

        val first = source.loadPage(0, 20).blockingGet()
        // The second call gets A and B from the fake again but yields only B. A chosen station is
        // therefore dropped from server results on later pages as well, and pinned only on the
        // first page.
        val second = source.loadPage(20, 20).blockingGet()

        assertEquals(listOf(a, b), first.items)
        assertEquals(listOf(true, false), first.items.map { it.isSelected })
        assertEquals(listOf(b), second.items)
        assertEquals(40, first.total)
        // Offsets 0 and 20 come from loadPage's first argument, and region 5 comes from the
        // constructor.
        assertEquals(listOf(0, 20), asked.map { it.offset })
        assertEquals(5, asked.first().regionId)
    }

    @Test
    fun typedQueryKeepsServerOrderAndOnlyMarksChosen() {
        val source = SubwaySuggestPagingSource(api(mutableListOf()), "B", 5, listOf(a))

        val page = source.loadPage(0, 20).blockingGet().items

        // The server's order A, B is kept as is; A is marked selected only because it is in the
        // chosen list.
        assertEquals(listOf(a, b), page)
        assertEquals(listOf(true, false), page.map { it.isSelected })
    }
}
