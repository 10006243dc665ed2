/*
 * Gson request body carrying a code, redirect URL and nonce, all required non-null strings.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4SberbankCodeRequest(
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("redirect_url")
    val redirectUrl: String,
    @field:SerializedName("nonce")
    val nonce: String
)
