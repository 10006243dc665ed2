/*
 * Declares two Retrofit calls for vacancies, a full search and a search suggestion, each posting a
 * v5 BaseRequest body and returning the matching BaseResponse as a Single.
 */
package ru.melrivel.app2.features.search.data.datasource

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

import ru.melrivel.app2.components.network.annotations.ApiV4Authorization
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.features.search.data.datasource.models.search.ApiV5SearchRequest
import ru.melrivel.app2.features.search.data.datasource.models.search.ApiV5SearchResponse
import ru.melrivel.app2.features.search.data.datasource.models.suggest.ApiV5SearchSuggestRequest
import ru.melrivel.app2.features.search.data.datasource.models.suggest.ApiV5SearchSuggestResponse

internal interface ApiV5SearchVacancy {
    /**
     * Only search carries the ApiV4Authorization marker; suggest does not, so any handling keyed
     * to that annotation reaches search calls alone.
     */
    @ApiV4Authorization
    @POST("vacancies/search.json")
    fun search(
        @Body search: BaseRequest<ApiV5SearchRequest>
    ): Single<BaseResponse<ApiV5SearchResponse>>

    @POST("vacancies/search/suggest.json")
    fun suggest(
        @Body search: BaseRequest<ApiV5SearchSuggestRequest>
    ): Single<BaseResponse<ApiV5SearchSuggestResponse>>
}
