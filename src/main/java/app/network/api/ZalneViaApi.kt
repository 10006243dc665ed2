/*
 * Declares two suspend Retrofit POSTs around company feedback, reading rating categories and
 * creating a feedback entry. Both use the ApiV4BaseRequest/ApiV4BaseResponse envelope.
 */
package app.network.api

import auth.Auth2
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v4.company.rating.ApiV4CompanyRatingCategoryRequest
import ru.melrivel.app2.components.network.apimodel.v4.company.rating.ApiV4CompanyRatingCategoryResponse
import ru.melrivel.app2.components.network.apimodel.v4.feedback.ApiV4CreateFeedbackRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse

interface ZalneViaApi {

    /**
     * Marked Auth2(required = false). createZalneVia is marked required = true and declares no
     * return value, so its caller sees only a normal return or a thrown exception.
     */
    @Auth2(required = false)
    @POST("company/feedbacks/rating_categories.json")
    suspend fun getCompanyRatingCategories(
        @Body request: ApiV4BaseRequest<ApiV4CompanyRatingCategoryRequest>
    ): ApiV4BaseResponse<ApiV4CompanyRatingCategoryResponse>

    /**
     * Создание отзыва о компании
     */
    @Auth2(required = true)
    @POST("company/feedback/create.json")
    suspend fun createZalneVia(
        @Body request: ApiV4BaseRequest<ApiV4CreateFeedbackRequest>
    )
}
