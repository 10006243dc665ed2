package ru.melrivel.app2.shared.scenarios.confirmation

import app.captcha.CaptchaTokenProvider
import app.network.api.ApiV4Service
import io.reactivex.Single
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4PhoneConfirmationRequest

/**
 * Sends a confirmation code to a phone: a captcha token is taken first and goes with the request
 * (me/phone/confirmation.json, need_send_code). A failed captcha fails the Single, so callers can
 * tell it apart (CaptchaVerifyException). The flag the callers pass is sent as need_check_owner.
 */
class PhoneConfirmationScenario(
    private val confirmationController: CaptchaTokenProvider,
    private val deviceUnitProvider: ApiV4Service,
) {

    operator fun invoke(phone: String, isRegistrationFlow: Boolean): Single<ConfirmationResponseData> =
        confirmationController.getCaptchaToken()
            .flatMap { captcha ->
                deviceUnitProvider.confirmPhone(
                    ApiV4BaseRequest(ApiV4PhoneConfirmationRequest(phone, captcha, null, isRegistrationFlow, true))
                )
            }
            .map { response ->
                val confirmation = response.response
                ConfirmationResponseData(
                    confirmation.pauseUntilNextAttempt,
                    confirmation.resumeContactId,
                    confirmation.needConfirm == true
                )
            }

    fun sendCode(phone: String, isRegistrationFlow: Boolean): Single<ConfirmationResponseData> =
        invoke(phone, isRegistrationFlow)

    /** [email] is the phone number to confirm (the callers' name for the login). */
    fun confirm(email: String, isRepeat: Boolean): Single<ConfirmationResponseData> = invoke(email, isRepeat)
}
