package usecasev2

import app.network.api.ApiV4Service
import io.reactivex.Single
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4EmailConfirmationRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4PhoneConfirmationRequest
import usecases.toConfirmation

/**
 * The contacts confirmation of the registration flow (ContactsConfirmFragmentV2): the same
 * me/phone|email/confirmation.json calls, with need_check_owner set, as PhoneConfirmationScenario
 * sends it for that flow.
 */
class ConfirmPhoneV2UseCase(private val api: ApiV4Service) {
    fun confirmPhone(phone: String, code: String): Single<ConfirmationResponseData> =
        api.confirmPhone(ApiV4BaseRequest(ApiV4PhoneConfirmationRequest(phone, null, code, true, false)))
            .map { it.toConfirmation() }
}

class ConfirmEmailV2UseCase(private val api: ApiV4Service) {
    fun confirmEmail(email: String, code: String): Single<ConfirmationResponseData> =
        api.confirmEmail(ApiV4BaseRequest(ApiV4EmailConfirmationRequest(email, code, true, false)))
            .map { it.toConfirmation() }
}

/** Sends a new code to the e-mail; the answer says when the next may be asked. */
class SendEmailCodeV2UseCase(private val api: ApiV4Service) {
    operator fun invoke(email: String): Single<ConfirmationResponseData> =
        api.confirmEmail(ApiV4BaseRequest(ApiV4EmailConfirmationRequest(email, null, true, true)))
            .map { it.toConfirmation() }
}
