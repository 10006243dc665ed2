/*
 * Reply with an optional status and two optional tokens; only tokenV3 is renamed, read from
 * token_v3.
 */
package ru.melrivel.app2.components.network.apimodel.v6.auth.login.trylogin

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

data class TryLoginResponseV6(
    val status: String?,
    val token: String?,
    @SerializedName("token_v3")
    val tokenV3: ApiV3Token?
)
