/*
 * Declares three suspend Retrofit POSTs under me/ for resumes: view statistics, the empty-fields
 * motivation data and the resume list. All are marked Auth2(required = true) and use the
 * ApiV4BaseRequest/ApiV4BaseResponse envelope. Errors are thrown from the suspend call rather than
 * returned.
 */
package app.network.api

import auth.Auth2
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.motivation.response.ApiV4LanvoRoResponse
import ru.melrivel.app2.components.network.apimodel.v4.resume.views.ApiV4ResumeViewsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.views.ApiV4ResumeViewsResponse

interface ResumeApi {

    /**
     * Получение информации о просмотрах резюме
     */
    @Auth2(required = true)
    @POST("me/resume/views.json")
    suspend fun getResumeViews(@Body request: ApiV4BaseRequest<ApiV4ResumeViewsRequest>):
            ApiV4BaseResponse<ApiV4ResumeViewsResponse>

    /**
     * Получение причин редакции резлюме
     */
    @Auth2(required = true)
    @POST("me/resume/empty_fields_motivation.json")
    suspend fun getEmptyFieldsMotivation(): ApiV4BaseResponse<ApiV4LanvoRoResponse>

    /**
     * Получение списка резюме пользователя
     */
    @Auth2(required = true)
    @POST("me/resumes.json")
    suspend fun getResumes(@Body request: ApiV4BaseRequest<ApiV4ResumeListRequest>):
            ApiV4BaseResponse<ApiV4ResumeListResponse>
}
