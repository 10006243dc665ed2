/*
 * Declares one Retrofit POST to regions/suggest.json, marked Auth2(required = false), that returns
 * region suggestions through a Single.
 */
package app.network.api

import auth.Auth2
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionSuggestRequest
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionSuggestResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse

interface RegionSuggestApi {

    /**
     * Uses the ApiV4BaseRequest/ApiV4BaseResponse envelope, not BaseRequest/BaseResponse like the
     * address and subway suggest calls.
     */
    @Auth2(required = false)
    @POST("regions/suggest.json")
    fun suggestRegions(
        @Body request: ApiV4BaseRequest<ApiV4RegionSuggestRequest>
    ) : Single<ApiV4BaseResponse<ApiV4RegionSuggestResponse>>

}
