/*
 * Computes SHA-256 digests and renders bytes as lowercase two-digit hex, with sha256Hex chaining
 * the two.
 */
package ru.melrivel.app2.components.extensions

import android.annotation.SuppressLint
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@SuppressLint("DefaultLocale")
fun hex(data: ByteArray): String {
    val sb = StringBuilder()
    for (b in data) {
        // %02x keeps negative bytes to two digits, so -1 becomes ff.
        sb.append(String.format("%02x", b))
    }
    return sb.toString().lowercase()
}

fun sha256(payload: ByteArray): ByteArray {
    try {
        val digest = MessageDigest.getInstance("SHA-256")
        return digest.digest(payload)
    } catch (e: NoSuchAlgorithmException) {
        // A missing algorithm is rethrown as an unchecked exception.
        throw RuntimeException(e)
    }
}

fun sha256Hex(payload: ByteArray): String {
    return hex(sha256(payload))
}
