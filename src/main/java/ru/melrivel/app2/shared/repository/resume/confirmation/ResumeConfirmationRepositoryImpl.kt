/*
 * Each method turns one contact string, an email or a phone, into an
 * ApiV4ContactConfirmationRequest, sends it through the single confirmResumeContacts call and maps
 * the reply's response field with ConfirmationMapper.toConfirmation. The methods differ only in
 * the code, hash and boolean flags they pass. The class holds nothing but the api, so calls share
 * no state and their order is not enforced here.
 */
package ru.melrivel.app2.shared.repository.resume.confirmation

import app.network.api.ApiV4Service
import confirmation.ConfirmationMapper
import repository.ResumeConfirmationRepository
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4ContactConfirmationRequest

class ResumeConfirmationRepositoryImpl(
    private val api: ApiV4Service
) : ResumeConfirmationRepository {

    /**
     * Leaves accessCode null and sets both sendCode and sendToEmail to true.
     */
    override fun emailConfirmationCodeSend(email: String) = api.confirmResumeContacts(
        ApiV4BaseRequest(
            ApiV4ContactConfirmationRequest(
                email,
                accessCode = null,
                sendCode = true,
                sendToEmail = true
            )
        )
    ).map {
        ConfirmationMapper.toConfirmation(it.response)
    }

    /**
     * Sends no code and no accessCode, so both flags are false.
     */
    override fun checkEmailNeedConfirm(email: String) = api.confirmResumeContacts(
        ApiV4BaseRequest(
            ApiV4ContactConfirmationRequest(
                email,
                accessCode = null,
                sendCode = false,
                sendToEmail = false
            )
        )
    ).map {
        ConfirmationMapper.toConfirmation(it.response)
    }

    /**
     * Passes the user's accessCode with both flags false.
     */
    override fun emailCodeConfirmation(email: String, accessCode: String) = api.confirmResumeContacts(
        ApiV4BaseRequest(
            ApiV4ContactConfirmationRequest(
                email,
                accessCode = accessCode,
                sendCode = false,
                sendToEmail = false
            )
        )
    ).map {
        ConfirmationMapper.toConfirmation(it.response)
    }

    /**
     * Builds the same request as emailCodeConfirmation, so only the contact string tells the two
     * apart.
     */
    override fun phoneCodeConfirmation(phone: String, accessCode: String) = api.confirmResumeContacts(
        ApiV4BaseRequest(
            ApiV4ContactConfirmationRequest(
                phone,
                accessCode = accessCode,
                sendCode = false,
                sendToEmail = false
            )
        )
    ).map {
        ConfirmationMapper.toConfirmation(it.response)
    }

    /**
     * Positional form: the nullable smsHash goes second, then null and two true flags.
     */
    override fun phoneConfirmationCodeSend(phone: String, smsHash: String?) = api.confirmResumeContacts(
        ApiV4BaseRequest(
            ApiV4ContactConfirmationRequest(
                phone,
                smsHash,
                null,
                true,
                true
            )
        )
    ).map {
        ConfirmationMapper.toConfirmation(it.response)
    }

    /**
     * Positional form with two nulls and two false flags.
     */
    override fun checkPhoneNeedConfirm(phone: String) = api.confirmResumeContacts(
        ApiV4BaseRequest(
            ApiV4ContactConfirmationRequest(
                phone,
                null,
                null,
                false,
                false
            )
        )
    ).map {
        ConfirmationMapper.toConfirmation(it.response)
    }


}
