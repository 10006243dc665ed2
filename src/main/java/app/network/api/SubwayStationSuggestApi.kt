/*
 * Declares one Retrofit POST to subway_stations/suggest.json, marked Auth2(required = false),
 * returning station suggestions in BaseResponse through a Single.
 */
package app.network.api

import auth.Auth2
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.suggest.subway.ApiV5SubwaySuggestRequest
import ru.melrivel.app2.components.network.apimodel.v5.suggest.subway.ApiV5SubwaySuggestResponse

interface SubwayStationSuggestApi {

    /**
     * As a cold Single, it sends one request per subscription.
     */
    @Auth2(required = false)
    @POST("subway_stations/suggest.json")
    fun suggestSubwayStations(
        @Body request: BaseRequest<ApiV5SubwaySuggestRequest>
    ) : Single<BaseResponse<ApiV5SubwaySuggestResponse>>
}
