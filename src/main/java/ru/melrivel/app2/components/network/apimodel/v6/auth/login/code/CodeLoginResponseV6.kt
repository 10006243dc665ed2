/*
 * Unlike LoginResponse, this reply has no success flag and declares both tokens non-null.
 */
package ru.melrivel.app2.components.network.apimodel.v6.auth.login.code

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

data class CodeLoginResponseV6(
    @SerializedName("token")
    val token: String,
    @SerializedName("token_v3")
    val tokenV3: ApiV3Token
)
