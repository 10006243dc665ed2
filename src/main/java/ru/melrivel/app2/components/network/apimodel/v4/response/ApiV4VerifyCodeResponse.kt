package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as JsonName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

/**
 * Carries two tokens: a plain string for v4 and an ApiV3Token object for v3.
 */
data class ApiV4VerifyCodeResponse(
    @JsonName("token") val tokenV4: String,
    @JsonName("token_v3") val tokenV3: ApiV3Token,
    @JsonName("melrivel_ru_id") val melrivelRuId: String?
)
