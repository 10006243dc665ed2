/*
 * Declares the Retrofit call for region suggestions: the wrapped suggest request is posted as the
 * body, and the Single emits the wrapped response once.
 */
package ru.melrivel.app2.features.search.data.datasource

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.features.search.data.datasource.models.region.suggest.ApiV4RegionSuggestRequest
import ru.melrivel.app2.features.search.data.datasource.models.region.suggest.ApiV4RegionSuggestResponse

internal interface ApiV4Region {
    /**
     * The path is relative, so Retrofit resolves it against the configured base URL.
     */
    @POST("regions/suggest.json")
    fun getRegionsSuggest(
        @Body suggestRequest: ApiV4BaseRequest<ApiV4RegionSuggestRequest>
    ): Single<ApiV4BaseResponse<ApiV4RegionSuggestResponse>>
}
