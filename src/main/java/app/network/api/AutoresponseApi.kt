/*
 * Exposes autoresponse operations as Retrofit suspend functions, so each call runs inside a
 * coroutine and returns the deserialized BaseResponse directly instead of an Rx wrapper. Requests
 * and responses use the BaseRequest/BaseResponse envelope around v4 payload types. The four calls
 * under me/resume/autoresponse are marked Auth2(required = true), while checkOfferAutoresponse is
 * marked required = false. Failures arrive as thrown exceptions, so callers need try/catch or
 * runCatching around each call.
 */
package app.network.api

import auth.Auth2
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseCreateListRequest
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseCreateListResponse
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseDisableRequest
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseDisableResponse
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseInfoRequest
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseInfoResponse
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseSettingsRequest
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseSettingsResponse
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4CheckOfferAutoresponseRequest
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4CheckOfferAutoresponseResponse
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse

interface AutoresponseApi {

    /**
     * A non-2xx HTTP status makes this suspend call throw instead of returning a BaseResponse.
     */
    @Auth2(required = true)
    @POST("me/resume/autoresponse/settings.json")
    suspend fun saveAutoresponseSettings(
        @Body request: BaseRequest<ApiV4AutoresponseSettingsRequest>,
    ): BaseResponse<ApiV4AutoresponseSettingsResponse>

    @Auth2(required = true)
    @POST("me/resume/autoresponse/delete.json")
    suspend fun deleteAutoresponse(
        @Body request: BaseRequest<ApiV4AutoresponseDisableRequest>,
    ): BaseResponse<ApiV4AutoresponseDisableResponse>

    /**
     * Reads autoresponse info through a POST with a body, not a GET, like every call in this
     * interface.
     */
    @Auth2(required = true)
    @POST("me/resume/autoresponse/info.json")
    suspend fun getAutoresponseInfo(
        @Body request: BaseRequest<ApiV4AutoresponseInfoRequest>
    ): BaseResponse<ApiV4AutoresponseInfoResponse>

    @Auth2(required = true)
    @POST("me/resume/autoresponse/autocreate.json")
    suspend fun createAutoresponses(
        @Body request: BaseRequest<ApiV4AutoresponseCreateListRequest>
    ): BaseResponse<ApiV4AutoresponseCreateListResponse>

    /**
     * The only call here outside the me/ prefix and the only one marked Auth2(required = false).
     */
    @Auth2(required = false)
    @POST("autoresponse/promo.json")
    suspend fun checkOfferAutoresponse(
        @Body request: BaseRequest<ApiV4CheckOfferAutoresponseRequest>
    ): BaseResponse<ApiV4CheckOfferAutoresponseResponse>
}
