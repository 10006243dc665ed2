/*
 * Builds an MD5 request signature from concatenated key=value pairs plus a fixed secret, returned
 * as 32 lowercase hex digits.
 */
package ru.melrivel.app2.shared.repository.mailru

import java.math.BigInteger
import java.security.MessageDigest

class MailRuSignature {

    fun signature(
        appId: String,
        method: String,
        secureMode: String,
        token: String
    ): String {

        // The order of the pairs and the absence of separators both affect the digest.
        val values = "$APP_ID_KEY$appId" +
                "$METHOD_KEY$method" +
                "$SECURE_KEY$secureMode" +
                "$SESSION_KEY$token" +
                "YOUR_MAILRU_SECRET_KEY"

        // BigInteger drops leading zero nibbles, so a digest starting with byte 0x0a gives 31 hex
        // digits; padStart restores 32.
        return MessageDigest.getInstance("MD5").digest(values.toByteArray())
            .let { BigInteger(1, it).toString(16) }
            .padStart(32, '0')
    }

    companion object {

        const val APP_ID_KEY = "app_id="
        const val METHOD_KEY = "method="
        const val SECURE_KEY = "secure="
        const val SESSION_KEY = "session_key="

    }

}
