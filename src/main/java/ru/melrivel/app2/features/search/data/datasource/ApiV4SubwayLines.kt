/*
 * Declares the Retrofit call that posts a subway lines request and returns the response as a
 * Single.
 */
package ru.melrivel.app2.features.search.data.datasource

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.features.search.data.datasource.models.subway.ApiV4SubwayLinesRequest
import ru.melrivel.app2.features.search.data.datasource.models.subway.ApiV4SubwayLinesResponse

/**
 * The V4 request and response models travel inside the v5 BaseRequest and BaseResponse envelopes,
 * not the v4 ones.
 */
internal interface ApiV4SubwayLines {
    @POST("subway_lines.json")
    fun getSubwayLines(
        @Body requestModel: BaseRequest<ApiV4SubwayLinesRequest>
    ): Single<BaseResponse<ApiV4SubwayLinesResponse>>
}
