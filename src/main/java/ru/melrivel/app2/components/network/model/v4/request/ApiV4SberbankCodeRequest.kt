/*
 * Sends an authorization code with its redirect_url and nonce, all three required strings.
 */
package ru.melrivel.app2.components.network.model.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4SberbankCodeRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("redirect_url")
    val redirectUrl: String,
    @SerializedName("nonce")
    val nonce: String
)
