package ru.melrivel.app2.components.network.model.v4.response

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.model.v3.auth.ApiV3Token

/**
 * One verification returns the string token and the v3 token object; melrivelRuId may be absent.
 */
data class ApiV4VerifyCodeResponse(
    @SerializedName("token") val tokenV4: String,
    @SerializedName("token_v3") val tokenV3: ApiV3Token,
    @SerializedName("melrivel_ru_id") val melrivelRuId: String?
)
