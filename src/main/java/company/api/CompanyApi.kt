/*
 * Declares Retrofit endpoints for company data: public feedbacks, the user's own feedbacks, the
 * feedback rating, counters, salary aggregates and the company record. Each method posts to a path
 * relative to the Retrofit base URL. The request model is wrapped in ApiV4BaseRequest, and the
 * payload comes back inside ApiV4BaseResponse. With Retrofit's RxJava adapter, a method that
 * returns a Single makes no network call until the Single is subscribed. The suspend method runs
 * the call inside the calling coroutine.
 */
package company.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import api.v4.dto.ApiV4CompanyFeedbacksResponse
import api.v4.dto.ApiV4CompanyRatingResponse
import api.v4.dto.ApiV4UserCompanyFeedbacksResponse
import api.v4.dto.CompanyResponse
import api.v4.request.CompanyFeedbacksRequest
import api.v4.request.CompanyRatingRequest
import api.v4.request.CompanyRequest
import api.v4.request.UserCompanyFeedbacksRequest
import app.api.company.ApiV4CompanySalaryRequest
import app.api.request.ApiV4CompanyCountersRequest
import ru.melrivel.app2.features.company.data.models.response.counters.ApiV4CompanyCountersResponse
import auth.Auth2
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import salary.ApiV4CompanySalaryResponse

/**
 * Every call posts an ApiV4BaseRequest envelope as the body; only getMyFeedbacks is a suspend call
 * and the rest return a Single wrapper.
 */
interface CompanyApi {

    /**
     * Unlike getMyFeedbacks, this feedback endpoint carries no Auth2 annotation.
     */
    @POST("company/feedbacks.json")
    fun getCompanyFeedbacks(
        @Body request: ApiV4BaseRequest<CompanyFeedbacksRequest>
    ): Single<ApiV4BaseResponse<ApiV4CompanyFeedbacksResponse>>


    @POST("me/company/feedbacks.json")
    @Auth2(required = true)
    suspend fun getMyFeedbacks(
        @Body request: ApiV4BaseRequest<UserCompanyFeedbacksRequest>
    ): ApiV4BaseResponse<ApiV4UserCompanyFeedbacksResponse>

    @POST("company/feedbacks/rating.json")
    fun getFeedbacksRating(
        @Body request: ApiV4BaseRequest<CompanyRatingRequest>
    ): Single<ApiV4BaseResponse<ApiV4CompanyRatingResponse>>

    @POST("company/counters.json")
    fun getCompanyCounters(
        @Body request: ApiV4BaseRequest<ApiV4CompanyCountersRequest>
    ): Single<ApiV4BaseResponse<ApiV4CompanyCountersResponse>>

    @POST("company/salary_aggregates.json")
    fun getSalaryAggregates(
        @Body request: ApiV4BaseRequest<ApiV4CompanySalaryRequest>
    ): Single<ApiV4BaseResponse<ApiV4CompanySalaryResponse>>

    @POST("company.json")
    fun getCompany(
        @Body request: ApiV4BaseRequest<CompanyRequest>
    ): Single<ApiV4BaseResponse<CompanyResponse>>
}
