/*
 * Push registration body with the device token, device id and user agent. The platform defaults to
 * "android" and the version to a fixed string unless either is passed.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4PushSettingsRequest(
    @SerializedName("device_token") val deviceToken: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("user_agent") val userAgent: String,
    @SerializedName("mobile_app_platform") val platform: String = "android",
    @SerializedName("mobile_app_version") val version: String = "5.98.1"
)
