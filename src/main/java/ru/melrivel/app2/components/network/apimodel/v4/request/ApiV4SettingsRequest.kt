package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Platform and version have defaults, so callers need not pass them; the version string is fixed
 * here and does not follow the installed build.
 */
data class ApiV4SettingsRequest(
    @JsonName("region_id")
    val regionId: Long,
    @JsonName("user_agent")
    val userAgent: String,
    @JsonName("is_new_user")
    val isNewUser: Boolean,
    @JsonName("user_tags")
    val userTags: List<Map<String, Any>>,
    @JsonName("yandex_id")
    val yandexId: String,
    @JsonName("google_id")
    val googleId: String,
    @JsonName("device_id")
    val deviceId: String,
    @JsonName("mobile_app_platform")
    val platform: String = "android",
    @JsonName("mobile_app_version")
    val version: String = "5.98.1"
)
