/*
 * Makes the email confirmation calls through EmailConfirmApi, wrapping each payload in a
 * BaseRequest. One call posts the token that confirms an address. The other asks for a
 * confirmation message to be sent to an address and returns the time from which it may be resent.
 */
package ru.melrivel.app2.features.email.data.repository

import app.util.date.parseDateWithDefaultPattern
import app.network.api.EmailConfirmApi
import ru.melrivel.app2.features.email.domain.repository.EmailConfirmRepository
import java.util.Date
import ru.melrivel.app2.components.network.apimodel.v4.email.ApiV4ConfirmEmailRequest
import ru.melrivel.app2.components.network.apimodel.v4.email.confirm.ApiV4SendEmailConfirmRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest

internal class EmailConfirmRepositoryImpl(
    private val api: EmailConfirmApi
) : EmailConfirmRepository {

    /**
     * param is the confirmation token. The response is ignored, so finishing without an exception
     * is the only sign of success.
     */
    override suspend fun confirmEmail(param: String) {
        api.confirmEmail(
            BaseRequest(
                ApiV4ConfirmEmailRequest(
                    token = param
                )
            )
        )
    }

    override suspend fun sendEmailConfirmation(param: String): Date? {
        return api.sendEmailConfirmation(
            BaseRequest(
                ApiV4SendEmailConfirmRequest(
                    email = param
                )
            )
        ).response.dateResendAt?.let { parseDateWithDefaultPattern(it) }
    }
}
