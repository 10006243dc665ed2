package ru.melrivel.app2.components.network.apimodel.v6.auth.login

import com.google.gson.annotations.SerializedName as JsonName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

/**
 * Result of password login; token and tokenV3 are nullable, so read them only after checking
 * success.
 */
data class LoginResponse(
    @JsonName("success")
    val success: Boolean,
    @JsonName("token")
    val token: String?,
    @JsonName("token_v3")
    val tokenV3: ApiV3Token?
)
