/*
 * Gson-serialized body for a settings request, carrying region, user agent, new-user flag, tag
 * maps, and device and account identifiers; platform and app version fall back to fixed defaults
 * unless a caller passes others.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

/**
 * Each userTags map is written as a JSON object whose values Gson serializes by their runtime
 * types.
 */
data class ApiV4SettingsRequest(
    @SerializedName("region_id")
    val regionId: Long,
    @SerializedName("user_agent")
    val userAgent: String,
    @SerializedName("is_new_user")
    val isNewUser: Boolean,
    @SerializedName("user_tags")
    val userTags: List<Map<String, Any>>,
    @SerializedName("yandex_id")
    val yandexId: String,
    @SerializedName("google_id")
    val googleId: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("mobile_app_platform")
    val platform: String = "android",
    @SerializedName("mobile_app_version")
    val version: String = "5.98.1"
)
