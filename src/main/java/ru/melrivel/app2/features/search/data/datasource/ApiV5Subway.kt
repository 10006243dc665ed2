/*
 * Declares the Retrofit call for subway station suggestions, posting a wrapped suggest request and
 * returning the wrapped response as a Single.
 */
package ru.melrivel.app2.features.search.data.datasource

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.features.search.data.datasource.models.suggest.subway.ApiV5SubwaySuggestRequest
import ru.melrivel.app2.features.search.data.datasource.models.suggest.subway.ApiV5SubwaySuggestResponse

/**
 * Unlike the neighbouring interfaces it is public, so it is visible outside this module.
 */
interface ApiV5Subway {
    @POST("subway_stations/suggest.json")
    fun subwaySuggest(
        @Body search: BaseRequest<ApiV5SubwaySuggestRequest>
    ): Single<BaseResponse<ApiV5SubwaySuggestResponse>>

}
