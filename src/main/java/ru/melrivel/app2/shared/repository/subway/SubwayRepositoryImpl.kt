package ru.melrivel.app2.shared.repository.subway

import io.reactivex.Single
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.suggest.subway.ApiV5SubwaySuggestRequest
import ru.melrivel.app2.components.network.service.ApiV5Subway
import ru.melrivel.app2.shared.mapper.subway.toSubwayStation

class SubwayRepositoryImpl(private val apiV5Subway: ApiV5Subway) : SubwayRepository {

    /**
     * The first page (offset 0) is asked for. A null query is passed through as the suggest text. The limit and region go to the server
     * unchecked, and each returned station is mapped to the app's subway model, keeping the
     * server's order.
     */
    override fun subwaySuggest(query: String?, limit: Int, regionId: Int): Single<List<SubwayStation>> {
        return apiV5Subway.subwaySuggest(
            BaseRequest(
                ApiV5SubwaySuggestRequest(
                    offset = 0,
                    limit = limit,
                    query = query,
                    regionId = regionId
                )
            )
        ).map { response ->
            response.response.subwayStations.map { it.toSubwayStation() }
        }
    }
}
