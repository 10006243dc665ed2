/*
 * Declares one Retrofit call that POSTs a BaseRequest-wrapped address suggestion query to
 * address/suggest.json. It returns a Single that emits the wrapped response once or fails.
 */
package app.network.api

import auth.Auth2
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.suggest.address.ApiV4AddressSuggestRequest
import ru.melrivel.app2.components.network.apimodel.v5.suggest.address.ApiV4AddressSuggestResponse

interface AddressSuggestApi {

    /**
     * The Single is cold, so nothing is sent until something subscribes.
     */
    @Auth2(required = false)
    @POST("address/suggest.json")
    fun suggestAddress(
        @Body request: BaseRequest<ApiV4AddressSuggestRequest>
    ) : Single<BaseResponse<ApiV4AddressSuggestResponse>>

}
