/*
 * Holds an access token, its expires_in lifetime and a signature, which Gson maps from snake_case
 * JSON keys.
 */
package ru.melrivel.app2.components.network.apimodel.v3.auth

import com.google.gson.annotations.SerializedName

data class ApiV3Token(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Long,
    @SerializedName("signature")
    val signature: String,
)
