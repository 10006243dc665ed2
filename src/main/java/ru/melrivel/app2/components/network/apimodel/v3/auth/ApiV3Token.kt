package ru.melrivel.app2.components.network.apimodel.v3.auth

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The unit of expiresIn is not fixed here; it is kept as a Long.
 */
data class ApiV3Token(
    @JsonName("access_token")
    val accessToken: String,
    @JsonName("expires_in")
    val expiresIn: Long,
    @JsonName("signature")
    val signature: String,
)
