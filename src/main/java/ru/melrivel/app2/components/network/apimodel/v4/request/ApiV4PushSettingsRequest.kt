package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Platform and app version default to fixed strings, so they stay unchanged unless a caller
 * overrides them.
 */
data class ApiV4PushSettingsRequest(
    @JsonName("device_token") val deviceToken: String,
    @JsonName("device_id") val deviceId: String,
    @JsonName("user_agent") val userAgent: String,
    @JsonName("mobile_app_platform") val platform: String = "android",
    @JsonName("mobile_app_version") val version: String = "5.98.1"
)
