/*
 * Hashes accessToken, signature and time, joined into one string, with Sha1Encoder.
 */
package ru.melrivel.app2.shared.network.extensions

import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.utils.Sha1Encoder

fun DataApiV3Token.tokenHash(time: Long): String = Sha1Encoder.encode(accessToken + signature + time)
