/*
 * Declares one suspend Retrofit POST to me/vacancies/complain.json, marked Auth2(required = true),
 * that sends a vacancy complaint in BaseRequest.
 */
package app.network.api

import auth.Auth2
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.vacancy.ApiV5ComplainVacancyListResponse
import ru.melrivel.app2.components.network.apimodel.v5.vacancy.ApiV5VacancyComplainRequest

interface VacancyComplainApi {

    /**
     * The result type is ApiV5ComplainVacancyListResponse inside BaseResponse; failures are
     * thrown.
     */
    @Auth2(required = true)
    @POST("me/vacancies/complain.json")
    suspend fun complainVacancy(
        @Body request: BaseRequest<ApiV5VacancyComplainRequest>
    ): BaseResponse<ApiV5ComplainVacancyListResponse>

}
