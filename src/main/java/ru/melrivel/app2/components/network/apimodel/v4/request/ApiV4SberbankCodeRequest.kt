package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Body for exchanging a Sberbank authorization code; all three values are required and sent as
 * given.
 */
data class ApiV4SberbankCodeRequest(
    @field:JsonName("code")
    val code: String,
    @field:JsonName("redirect_url")
    val redirectUrl: String,
    @field:JsonName("nonce")
    val nonce: String
)
