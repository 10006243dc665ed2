/*
 * Retrofit endpoint that posts a vacancies request, wrapped in BaseRequest, to vacancies.json and
 * emits the wrapped response once as an RxJava Single; its Auth2 annotation sets required to
 * false.
 */
package app.network.api

import io.reactivex.Single
import auth.Auth2
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacanciesRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacanciesResponse
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse

interface VacanciesApi {

    @Auth2(required = false)
    @POST("vacancies.json")
    fun getVacancies(
        @Body request: BaseRequest<ApiV4VacanciesRequest>
    ): Single<BaseResponse<ApiV4VacanciesResponse>>
}
