/*
 * Implements ConfirmationApi over ApiV4Service by sending every email call to confirmEmail and
 * every phone call to confirmPhone. Each call uses the same request type and differs only in which
 * fields are filled and in two trailing booleans. ConfirmationMapper turns each response into a
 * ConfirmationEntity, and the two check methods keep only its needConfirm flag.
 */
package ru.melrivel.app2.shared.repository.confirmation

import confirmation.ConfirmationApi
import io.reactivex.Single
import confirmation.ConfirmationMapper
import app.network.api.ApiV4Service
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4EmailConfirmationRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.confirmation.ApiV4PhoneConfirmationRequest

class ConfirmationRepositoryImpl(
    private val api: ApiV4Service
) : ConfirmationApi {

    override fun emailConfirmationCodeSend(email: String): Single<ConfirmationEntity> {
        return api.confirmEmail(ApiV4BaseRequest(ApiV4EmailConfirmationRequest(email, null, true, true)))
            .map { response ->
                ConfirmationMapper.map(response.response)
            }
    }

    /**
     * Differs from emailCodeConfirmation only by a null code: (email, null, false, false) here
     * versus (email, code, false, false) there, while the send method uses (email, null, true,
     * true).
     */
    override fun checkEmailNeedConfirm(email: String): Single<Boolean?> {
        return api.confirmEmail(ApiV4BaseRequest(ApiV4EmailConfirmationRequest(email, null, false, false)))
            .map { response ->
                ConfirmationMapper.map(response.response).needConfirm
            }
    }

    override fun emailCodeConfirmation(email: String, accessCode: String): Single<ConfirmationEntity> {
        return api.confirmEmail(
            ApiV4BaseRequest(
                ApiV4EmailConfirmationRequest(
                    email,
                    accessCode,
                    false,
                    false
                )
            )
        )
            .map {
                ConfirmationMapper.map(it.response)
            }
    }

    override fun phoneCodeConfirmation(phone: String, accessCode: String): Single<ConfirmationEntity?> {
        // The new-phone slot is null here, and the code goes in the third position.
        return api.confirmPhone(ApiV4BaseRequest(ApiV4PhoneConfirmationRequest(phone, null, accessCode, false, false)))
            .map { response ->
                ConfirmationMapper.map(response.response)
            }
    }

    override fun phoneConfirmationCodeSend(phone: String, newPhone: String?): Single<ConfirmationEntity> {
        // Unlike the other phone calls, this one passes newPhone and sets both booleans true,
        // matching emailConfirmationCodeSend.
        return api.confirmPhone(ApiV4BaseRequest(ApiV4PhoneConfirmationRequest(phone, newPhone, null, true, true)))
            .map { response ->
                ConfirmationMapper.map(response.response)
            }
    }

    override fun checkPhoneNeedConfirm(phone: String?): Single<Boolean?> {
        // A null phone is passed into the request unchanged.
        return api.confirmPhone(ApiV4BaseRequest(ApiV4PhoneConfirmationRequest(phone, null, null, false, false)))
            .map { response ->
                ConfirmationMapper.map(response.response).needConfirm
            }
    }
}
