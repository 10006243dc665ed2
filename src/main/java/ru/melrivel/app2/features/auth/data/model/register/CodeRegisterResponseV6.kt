/*
 * Holds the reply to code registration: an optional plain token and an optional token object from
 * "token_v3".
 */
package ru.melrivel.app2.features.auth.data.model.register

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

data class CodeRegisterResponseV6(
    val token: String?,
    @SerializedName("token_v3")
    val tokenV3: ApiV3Token?
)
