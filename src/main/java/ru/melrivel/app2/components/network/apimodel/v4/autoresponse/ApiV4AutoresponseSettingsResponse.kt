package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Either part may be null; default settings are kept apart from per-resume settings.
 */
data class ApiV4AutoresponseSettingsResponse(
    @b_2("settings")
    val settings: ApiV4AutoresponseSettingsRows?,
    @b_2("default_settings")
    val defaultSettings: ApiV4AutoresponseDefaultSetting?
)
