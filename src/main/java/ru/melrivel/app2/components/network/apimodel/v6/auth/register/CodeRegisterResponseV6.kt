/*
 * Gson model of the reply to registration by code; both token fields are nullable, so either may
 * be absent.
 */
package ru.melrivel.app2.components.network.apimodel.v6.auth.register

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

data class CodeRegisterResponseV6(
    @SerializedName("token") val token: String?,
    @SerializedName("token_v3") val tokenV3: ApiV3Token?,
)
