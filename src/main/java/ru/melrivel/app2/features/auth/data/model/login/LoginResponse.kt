/*
 * Password login reply read by Gson; both tokens are nullable, and tokenV3 comes from the token_v3
 * key.
 */
package ru.melrivel.app2.features.auth.data.model.login

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

data class LoginResponse(
    val success: Boolean,
    val token: String?,
    @SerializedName("token_v3")
    val tokenV3: ApiV3Token?
)
