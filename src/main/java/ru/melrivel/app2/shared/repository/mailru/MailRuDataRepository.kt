/*
 * Fetches a Mail.ru user through MailRuApi, signing the users.getInfo call first and mapping the
 * first returned entry to MailRuUser.
 */
package ru.melrivel.app2.shared.repository.mailru

import io.reactivex.Single
import ru.melrivel.app2.shared.auth.MailRuUser
import ru.melrivel.app2.shared.auth.toDomain
import ru.melrivel.app2.components.network.service.MailRuApi

class MailRuDataRepository(
    private val api: MailRuApi
) : MailRuRepository {

    private val signature = MailRuSignature()

    override fun loadUserInfo(token: String): Single<MailRuUser> {
        // Signs the same app id, method and token that are sent below, with secure mode "1"; an
        // empty reply list makes it[0] throw and fails the Single.
        val signature = signature.signature("YOUR_MAILRU_APP_ID", METHOD, "1", token)
        return api.userInfo(
            "YOUR_MAILRU_APP_ID",
            METHOD,
            token,
            signature,
            SIGNATURE_TYPE
        )
            .map { it[0].toDomain() }
    }

    companion object {

        const val METHOD: String = "users.getInfo"
        const val SIGNATURE_TYPE = 1

    }

}
