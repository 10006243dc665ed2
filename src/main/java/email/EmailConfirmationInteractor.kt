package email

import app.network.api.ApiV4Service
import io.reactivex.Single
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4EmailConfirmationRequest

/**
 * Sends a confirmation code to an e-mail (me/email/confirmation.json, need_send_code); the answer
 * says whether a code went out (needConfirm) and which resume contact it is for.
 */
class EmailConfirmationInteractor(private val api: ApiV4Service) {

    fun sendConfirmation(email: String): Single<ConfirmationResponseData> =
        api.confirmEmail(ApiV4BaseRequest(ApiV4EmailConfirmationRequest(email, null, null, true)))
            .map { response ->
                val confirmation = response.response
                ConfirmationResponseData(
                    confirmation.pauseUntilNextAttempt,
                    confirmation.resumeContactId,
                    confirmation.needConfirm == true
                )
            }
}
