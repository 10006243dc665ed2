/*
 * Fetches user info from the mail API, signs each request with an MD5 hex digest, and keeps only
 * the first user returned.
 */
package ru.melrivel.app2.shared.repository.mailru

import app.network.api.MailApi
import ru.melrivel.app2.shared.repository.mailru.MailRuDataRepository
import com.google.android.play.core.appupdate.c_2
import java.math.BigInteger
import java.security.MessageDigest

class MailRuDataRepositoryImpl(
    private val api: MailApi
) : MailRuDataRepository {

    companion object {
        private const val MAIL_RU_APP_ID = "YOUR_MAIL_RU_APP_ID"
        private const val MAIL_RU_SECRET_KEY =
            "NTQ0MDM3NWM4OTcwMWQxNDczNTMyNWFjYTliMGU1ZWE="
    }

    override fun getUserInfo(token: String) = api.getMailUserInfo(
        MAIL_RU_APP_ID,
        "users.getInfo",
        token,
        // MD5 signature over the request parameters and the secret key
        MessageDigest.getInstance("MD5").let { messageDigest ->
            val key =
                "app_id=${MAIL_RU_APP_ID}method=users.getInfosecure=1session_key=$token${c_2.k(
                    MAIL_RU_SECRET_KEY
                )}"
            // BigInteger drops leading zeros, so padStart restores the full 32 hex characters; a
            // digest whose first byte is 0x0a would otherwise give 31.
            messageDigest.digest(key.toByteArray(Charsets.UTF_8))
                .let { hashBytes -> BigInteger(1, hashBytes).toString(16).padStart(32, '0') }
        },
        1
    ).map { users -> users.first() }

}
