package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as JsonName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

/**
 * Registration returns two tokens: a plain string under "token" and a structured ApiV3Token under
 * "token_v3".
 */
data class ApiV4RegisterResponse(
    @JsonName("token")
    val tokenV4: String,
    @JsonName("token_v3")
    val tokenV3: ApiV3Token
)
