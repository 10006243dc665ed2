/*
 * Carries a try-login reply: a status string, a plain token, and a nested token object read from
 * the "token_v3" key.
 */
package ru.melrivel.app2.features.auth.data.model.login.trylogin

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

data class TryLoginResponseV6(

    // TryLoginStatus.name or unknown
    val status: String?,

    val token: String?,

    @SerializedName("token_v3")
    val tokenV3: ApiV3Token?
)
