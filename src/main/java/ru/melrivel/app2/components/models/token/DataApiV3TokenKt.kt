/*
 * Copies the API access token, its expiry and its signature into the data-layer token unchanged.
 */
package ru.melrivel.app2.components.models.token

import ru.melrivel.app2.components.network.model.v3.auth.ApiV3Token

fun ApiV3Token.toDataModel(): DataApiV3Token = DataApiV3Token(
    accessToken = accessToken,
    expiresIn = expiresIn,
    signature = signature
)
