/*
 * Settings request body that Gson serializes with snake_case keys, reporting the region, user
 * agent, new-user flag, user tags and device identifiers.
 */
package ru.melrivel.app2.components.network.model.v4.request

import com.google.gson.annotations.SerializedName

/**
 * Platform and app version default to fixed strings unless a caller overrides them.
 */
data class ApiV4SettingsRequest(
    @SerializedName("region_id") val regionId: Long,
    @SerializedName("user_agent") val userAgent: String,
    @SerializedName("is_new_user") val isNewUser: Boolean,
    @SerializedName("user_tags") val userTags: List<ApiV4UserTagsRequest>,
    @SerializedName("yandex_id") val yandexId: String,
    @SerializedName("google_id") val googleId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("mobile_app_platform") val platform: String = "android",
    @SerializedName("mobile_app_version") val version: String = "4.9.2"
)
