package ru.melrivel.android.abtest.service.usertag.models

import com.google.gson.annotations.SerializedName as JsonName
import com.google.gson.JsonArray as f_2

/**
 * Only platform, yandexId, googleId and isNewUser have defaults; platform is "android", isNewUser
 * is true, and the two ids are empty unless supplied. userTags may be null.
 */
data class UserTagRequestData(
    @JsonName("region_id") val regionId: Long,
    @JsonName("user_agent") val userAgent: String,
    @JsonName("user_tags") val userTags: f_2?,
    @JsonName("device_id") val deviceId: String,
    @JsonName("mobile_app_version") val version: String,
    @JsonName("mobile_app_platform") val platform: String = "android",
    @JsonName("yandex_id") val yandexId: String = "",
    @JsonName("google_id") val googleId: String = "",
    @JsonName("is_new_user") val isNewUser: Boolean = true
)
