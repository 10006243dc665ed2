package company.api

import io.reactivex.Single as t_2
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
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
 * and the rest return a t_2 wrapper.
 */
interface CompanyApi {

    @o_2("company/feedbacks.json")
    fun getCompanyFeedbacks(
        @a_2 request: ApiV4BaseRequest<CompanyFeedbacksRequest>
    ): t_2<ApiV4BaseResponse<ApiV4CompanyFeedbacksResponse>>


    @o_2("me/company/feedbacks.json")
    @Auth2(required = true)
    suspend fun getMyFeedbacks(
        @a_2 request: ApiV4BaseRequest<UserCompanyFeedbacksRequest>
    ): ApiV4BaseResponse<ApiV4UserCompanyFeedbacksResponse>

    @o_2("company/feedbacks/rating.json")
    fun getFeedbacksRating(
        @a_2 request: ApiV4BaseRequest<CompanyRatingRequest>
    ): t_2<ApiV4BaseResponse<ApiV4CompanyRatingResponse>>

    @o_2("company/counters.json")
    fun getCompanyCounters(
        @a_2 request: ApiV4BaseRequest<ApiV4CompanyCountersRequest>
    ): t_2<ApiV4BaseResponse<ApiV4CompanyCountersResponse>>

    @o_2("company/salary_aggregates.json")
    fun getSalaryAggregates(
        @a_2 request: ApiV4BaseRequest<ApiV4CompanySalaryRequest>
    ): t_2<ApiV4BaseResponse<ApiV4CompanySalaryResponse>>

    /**
     * The path has no "company/" prefix, unlike the other endpoints, so it must not be rebuilt
     * from a shared prefix.
     */
    @o_2("company.json")
    fun getCompany(
        @a_2 request: ApiV4BaseRequest<CompanyRequest>
    ): t_2<ApiV4BaseResponse<CompanyResponse>>
}
