/*
 * Declares two Retrofit POSTs for vacancy search, each returning a Single of BaseResponse. One
 * gets query suggestions from vacancies/search/suggest.json; the other gets search results,
 * including similar vacancies, from vacancies/search_with_similar.json.
 */
package app.network.api

import auth.Auth2
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchResponse
import ru.melrivel.app2.components.network.apimodel.v5.suggest.ApiV5SearchSuggestRequest
import ru.melrivel.app2.components.network.apimodel.v5.suggest.ApiV5SearchSuggestResponse

interface VacancySearchApi {

    /**
     * Marked required = false, whereas searchVacanciesWithSimilar uses Auth2 with no argument and
     * so takes the annotation's default.
     */
    @Auth2(required = false)
    @POST("vacancies/search/suggest.json")
    fun suggestVacancySearch(
        @Body request: BaseRequest<ApiV5SearchSuggestRequest>
    ): Single<BaseResponse<ApiV5SearchSuggestResponse>>

    /**
     * Vacancy search, including similar vacancies
     *
     * @param request search params
     */
    @Auth2
    @POST("vacancies/search_with_similar.json")
    fun searchVacanciesWithSimilar(
        @Body request: BaseRequest<ApiV5SearchRequest>,
    ): Single<BaseResponse<ApiV5SearchResponse>>
}
