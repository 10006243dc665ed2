/*
 * Request body pairing a login with an access code, sent under the keys login and access_code.
 */
package ru.melrivel.app2.components.network.apimodel.v6.auth.login.code

import com.google.gson.annotations.SerializedName

data class CodeLoginRequestV6(
    @SerializedName("login")
    val login: String,
    @SerializedName("access_code")
    val accessCode: String
)
