package ru.melrivel.app2.components.network.apimodel.v6.auth.login.code

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Body for login by access code, sent as login and access_code keys.
 */
data class CodeLoginRequestV6(
    @JsonName("login")
    val login: String,
    @JsonName("access_code")
    val accessCode: String
)
