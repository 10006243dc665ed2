package scenarios

import app.network.api.ApiV4Service
import io.reactivex.Single
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4ContactConfirmationRequest
import usecases.toConfirmation

/**
 * The resume's contacts (ContactsConfirmFragment opened from a resume, fromResume): confirmed on
 * me/resume/contacts/confirmation.json, where the code is sent ([EmailCodeSendScenario]) and
 * checked ([EmailConfirmScenario], [PhoneConfirmScenario]).
 */
class PhoneConfirmScenario(private val api: ApiV4Service) {
    fun confirm(phone: String, code: String): Single<ConfirmationResponseData> = confirmContact(api, phone, code)
}

class EmailConfirmScenario(private val api: ApiV4Service) {
    fun confirm(email: String, code: String): Single<ConfirmationResponseData> = confirmContact(api, email, code)
}

/** Sends a new code to the resume's e-mail; the answer says when the next may be asked. */
class EmailCodeSendScenario(private val api: ApiV4Service) {
    fun sendCode(email: String): Single<ConfirmationResponseData> =
        api.confirmResumeContacts(ApiV4BaseRequest(ApiV4ContactConfirmationRequest(email, null, null, true, true)))
            .map { it.toConfirmation() }
}

private fun confirmContact(api: ApiV4Service, contact: String, code: String) =
    api.confirmResumeContacts(ApiV4BaseRequest(ApiV4ContactConfirmationRequest(contact, null, code, false, false)))
        .map { it.toConfirmation() }
