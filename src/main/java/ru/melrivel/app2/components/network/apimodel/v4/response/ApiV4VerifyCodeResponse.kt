/*
 * Holds two tokens: a string read from "token" and an ApiV3Token read from "token_v3", plus a
 * nullable melrivel_ru_id.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

data class ApiV4VerifyCodeResponse(
    @SerializedName("token") val tokenV4: String,
    @SerializedName("token_v3") val tokenV3: ApiV3Token,
    @SerializedName("melrivel_ru_id") val melrivelRuId: String?
)
