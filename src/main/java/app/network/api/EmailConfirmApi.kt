/*
 * Declares two suspend Retrofit calls for e-mail confirmation: one posts to email/confirm.json,
 * the other to me/email/send_confirmation.json. Both use the BaseRequest/BaseResponse envelope
 * around v4 payloads, and both throw on failure rather than returning an error value.
 */
package app.network.api

import auth.Auth2
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.app2.components.network.apimodel.v4.email.ApiV4ConfirmEmailRequest
import ru.melrivel.app2.components.network.apimodel.v4.email.ApiV4ConfirmEmailResponse
import ru.melrivel.app2.components.network.apimodel.v4.email.confirm.ApiV4SendEmailConfirmRequest
import ru.melrivel.app2.components.network.apimodel.v4.email.confirm.ApiV4SendEmailConfirmResponse
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse

interface EmailConfirmApi {

    /**
     * Marked Auth2(required = false), while sendEmailConfirmation is marked required = true.
     */
    @Auth2(required = false)
    @POST("email/confirm.json")
    suspend fun confirmEmail(
        @Body request: BaseRequest<ApiV4ConfirmEmailRequest>
    ): BaseResponse<ApiV4ConfirmEmailResponse>

    @Auth2(required = true)
    @POST("me/email/send_confirmation.json")
    suspend fun sendEmailConfirmation(
        @Body request: BaseRequest<ApiV4SendEmailConfirmRequest>
    ): BaseResponse<ApiV4SendEmailConfirmResponse>
}
