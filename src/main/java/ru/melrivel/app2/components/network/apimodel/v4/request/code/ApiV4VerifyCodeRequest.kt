/*
 * Pairs a login with an access code, serialized as login and access_code.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.code

import com.google.gson.annotations.SerializedName

data class ApiV4VerifyCodeRequest(
    @SerializedName("login")
    val login: String,
    @SerializedName("access_code")
    val accessCode: String
)
