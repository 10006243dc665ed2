/*
 * Declares one Retrofit POST to me/resumes/statistics.json, marked Auth2(required = true), that
 * returns resume statistics in BaseResponse through a Single.
 */
package app.network.api

import auth.Auth2
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsRequest
import ru.melrivel.app2.components.network.apimodel.v5.resume.ApiV5ResumeStatisticsResponse

interface ResumeStatisticsApi {

    /**
     * Nothing is sent until the Single is subscribed to; each subscription repeats the request.
     */
    @Auth2(required = true)
    @POST("me/resumes/statistics.json")
    fun getResumeStatistics(
        @Body request: BaseRequest<ApiV5ResumeStatisticsRequest>
    ): Single<BaseResponse<ApiV5ResumeStatisticsResponse>>
}
