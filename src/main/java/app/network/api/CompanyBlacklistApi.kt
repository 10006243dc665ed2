/*
 * Declares one suspend Retrofit POST to me/companies/blacklist/action.json, marked Auth2(required
 * = true). It sends a blacklist action in BaseRequest and returns the BaseResponse result.
 */
package app.network.api

import auth.Auth2
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.company.ApiV5CompanyBlacklistActionRequest
import ru.melrivel.app2.components.network.apimodel.v5.company.ApiV5CompanyBlacklistActionResponse

interface CompanyBlacklistApi {

    /**
     * Failures are thrown from the suspend call, not wrapped in the result.
     */
    @Auth2(required = true)
    @POST("me/companies/blacklist/action.json")
    suspend fun actOnBlacklist(
        @Body request: BaseRequest<ApiV5CompanyBlacklistActionRequest>
    ): BaseResponse<ApiV5CompanyBlacklistActionResponse>
}
