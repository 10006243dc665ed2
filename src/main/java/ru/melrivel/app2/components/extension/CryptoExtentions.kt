/*
 * SHA-256 helpers: sha256 returns the raw 32-byte digest, and sha256Hex renders it as 64 lowercase
 * hex characters.
 */
package ru.melrivel.app2.components.extension

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun sha256(payload: ByteArray): ByteArray {
    return try {
        MessageDigest.getInstance("SHA-256").digest(payload)
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(e)
    }
}

fun sha256Hex(payload: ByteArray): String = hex(sha256(payload))

fun hex(data: ByteArray): String {
    val builder = StringBuilder()
    for (b in data) {
        // %02x pads each byte to two digits and prints a negative byte as unsigned, so -1 becomes
        // "ff" and 10 becomes "0a".
        builder.append(String.format("%02x", b))
    }
    return builder.toString().lowercase()
}
