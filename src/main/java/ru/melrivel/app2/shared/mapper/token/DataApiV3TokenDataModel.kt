/*
 * Copies a v3 auth token's access token, expiry and signature into the data-layer token model
 * unchanged.
 */
package ru.melrivel.app2.shared.mapper.token

import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

fun ApiV3Token.toDataModel(): DataApiV3Token {
    return DataApiV3Token(
        accessToken = accessToken,
        expiresIn = expiresIn,
        signature = signature
    )
}
