/*
 * Carries a nullable list of cookie entries and a nullable melrivel_ru_id string.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4SettingsResponse(
    @SerializedName("cookies") val cookies: List<ApiV4SettingsCookies>?,
    @SerializedName("melrivel_ru_id") val melrivelRuId: String?
)
