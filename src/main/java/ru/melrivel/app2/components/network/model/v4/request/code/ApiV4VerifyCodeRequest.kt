/*
 * Request body pairing a login with its access code, which Gson writes as access_code.
 */
package ru.melrivel.app2.components.network.model.v4.request.code

import com.google.gson.annotations.SerializedName

data class ApiV4VerifyCodeRequest(
    @SerializedName("login") val login: String,
    @SerializedName("access_code") val accessCode: String
)
