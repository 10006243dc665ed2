/*
 * Registration reply that pairs a v4 token string from the token key with a v3 token object from
 * token_v3.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

data class ApiV4RegisterResponse(
    @SerializedName("token")
    val tokenV4: String,
    @SerializedName("token_v3")
    val tokenV3: ApiV3Token
)
