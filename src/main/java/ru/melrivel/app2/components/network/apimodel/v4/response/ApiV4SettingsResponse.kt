package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields are nullable, so callers must handle a response carrying neither cookies nor an id.
 */
data class ApiV4SettingsResponse(
    @JsonName("cookies") val cookies: List<ApiV4SettingsCookies>?,
    @JsonName("melrivel_ru_id") val melrivelRuId: String?
)
