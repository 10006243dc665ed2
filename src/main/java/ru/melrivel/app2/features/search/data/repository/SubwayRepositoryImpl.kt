/*
 * Asks ApiV5Subway for metro stations matching a query within one region. It wraps the parameters
 * in a v5 BaseRequest and maps each returned station to SubwayStation.
 */
package ru.melrivel.app2.features.search.data.repository

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.features.search.data.datasource.ApiV5Subway
import ru.melrivel.app2.features.search.data.datasource.models.suggest.subway.ApiV5SubwaySuggestRequest
import ru.melrivel.app2.features.search.data.datasource.models.suggest.subway.toSubwayStation
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.features.search.domain.repository.SubwayRepository

class SubwayRepositoryImpl(
    private val apiV5Subway: ApiV5Subway
) : SubwayRepository {

    /**
     * query may be null and is passed as is. regionId and limit are sent unchanged, with no range
     * checks here.
     */
    override fun subwaySuggest(query: String?, regionId: Int, limit: Int): Single<List<SubwayStation>> {
        return apiV5Subway.subwaySuggest(
            BaseRequest(
                ApiV5SubwaySuggestRequest(
                    query = query,
                    regionId = regionId,
                    limit = limit
                )
            )
        ).map {
            // Stations are converted one by one in response order, and only on success.
            it.response.subwayStations.map { sub ->
                sub.toSubwayStation()
            }
        }
    }

}
