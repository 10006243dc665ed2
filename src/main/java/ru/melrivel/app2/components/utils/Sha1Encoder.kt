/*
 * Hashes strings with SHA-1 and returns lowercase hexadecimal. A second overload hashes a token, a
 * signature and a timestamp joined together.
 */
package ru.melrivel.app2.components.utils

import java.security.MessageDigest

object Sha1Encoder {
    /**
     * Подсчитывание хэша в SHA1
     */
    fun encode(input: String): String {
        val bytes: ByteArray = MessageDigest
            .getInstance("SHA-1")
            .digest(input.toByteArray())

        val result = StringBuilder(bytes.size * 2)
        bytes.forEach {
            val i = it.toInt()
            // The byte is sign-extended, so the mask keeps only the high nibble. For example, byte
            // -1 gives 'f' twice, producing "ff". A 20-byte digest yields 40 characters.
            result.append("0123456789abcdef"[i shr 4 and 0x0f])
            result.append("0123456789abcdef"[i and 0x0f])
        }
        return result.toString()
    }

    /**
     * Подсчитывание хэша в SHA1, параметры строки:
     * [accessToken] + [signature] + [timestamp]
     */
    fun encode(accessToken: String, signature: String, timestamp: Long): String {
        // The timestamp is appended as decimal text. For example, "tok", "sig" and 1700 are hashed
        // as "toksig1700".
        return encode(accessToken + signature + timestamp)
    }
}
