/*
 * Access-code login reply; unlike LoginResponse, both tokens are declared non-null, and tokenV3 is
 * read from token_v3.
 */
package ru.melrivel.app2.features.auth.data.model.login.code

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

data class CodeLoginResponseV6(
    val token: String,
    @SerializedName("token_v3")
    val tokenV3: ApiV3Token
)
