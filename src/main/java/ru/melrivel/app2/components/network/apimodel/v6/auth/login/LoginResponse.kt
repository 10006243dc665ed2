/*
 * Reply holding a success flag and two tokens, both nullable, so a reply may carry neither.
 */
package ru.melrivel.app2.components.network.apimodel.v6.auth.login

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

data class LoginResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("token")
    val token: String?,
    @SerializedName("token_v3")
    val tokenV3: ApiV3Token?
)
