package usecases

import app.network.api.ApiV4Service
import io.reactivex.Single
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4EmailConfirmationRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4PhoneConfirmationRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.confirmation.ApiV4ConfirmationResponse

/**
 * Confirms the user's phone with the code sent to it (me/phone/confirmation.json with the
 * access_code; nothing new is sent). A wrong code fails the Single with the API's error.
 */
class PhoneConfirmUseCase(private val api: ApiV4Service) {
    fun confirm(phone: String, code: String): Single<ConfirmationResponseData> =
        api.confirmPhone(ApiV4BaseRequest(ApiV4PhoneConfirmationRequest(phone, null, code, false, false)))
            .map { it.toConfirmation() }
}

/** Confirms the user's e-mail with the code sent to it (me/email/confirmation.json with the access_code). */
class EmailConfirmUseCase(private val api: ApiV4Service) {
    fun confirm(email: String, code: String): Single<ConfirmationResponseData> =
        api.confirmEmail(ApiV4BaseRequest(ApiV4EmailConfirmationRequest(email, code, false, false)))
            .map { it.toConfirmation() }
}

internal fun ApiV4BaseResponse<ApiV4ConfirmationResponse>.toConfirmation() =
    ConfirmationResponseData(response.pauseUntilNextAttempt, response.resumeContactId, response.needConfirm == true)
