/*
 * Declares one Retrofit POST to subway_lines.json, marked Auth2(required = false), that returns
 * subway lines wrapped in BaseResponse through a Single.
 */
package app.network.api

import auth.Auth2
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v4.subway.ApiV4SubwayLinesRequest
import ru.melrivel.app2.components.network.apimodel.v4.subway.ApiV4SubwayLinesResponse
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse

interface SubwayLinesApi {

    /**
     * The request payload is a v4 type inside the v5 BaseRequest envelope.
     */
    @Auth2(required = false)
    @POST("subway_lines.json")
    fun getSubwayLines(
        @Body request: BaseRequest<ApiV4SubwayLinesRequest>
    ): Single<BaseResponse<ApiV4SubwayLinesResponse>>
}
