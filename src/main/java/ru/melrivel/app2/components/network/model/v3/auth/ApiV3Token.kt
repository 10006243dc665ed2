/*
 * Holds an access token, its expires_in value and a signature, each read from its annotated JSON
 * key.
 */
package ru.melrivel.app2.components.network.model.v3.auth

import com.google.gson.annotations.SerializedName

data class ApiV3Token(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("signature") val signature: String
)
