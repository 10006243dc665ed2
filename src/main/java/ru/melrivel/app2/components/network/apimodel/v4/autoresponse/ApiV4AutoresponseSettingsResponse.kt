/*
 * Gson response holding current settings rows and default settings; if either key is missing, that
 * field is null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseSettingsResponse(
    @SerializedName("settings")
    val settings: ApiV4AutoresponseSettingsRows?,
    @SerializedName("default_settings")
    val defaultSettings: ApiV4AutoresponseDefaultSetting?
)
