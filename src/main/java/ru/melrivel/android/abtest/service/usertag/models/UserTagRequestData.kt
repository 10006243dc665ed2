/*
 * Carries the fields sent with a user-tag request, each mapped by Gson to the snake_case key given
 * beside it.
 */
package ru.melrivel.android.abtest.service.usertag.models

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray

/**
 * The platform, the two id strings and the new-user flag take their defaults when a Kotlin
 * constructor call leaves them out; only userTags may be null.
 */
data class UserTagRequestData(
    @SerializedName("region_id") val regionId: Long,
    @SerializedName("user_agent") val userAgent: String,
    @SerializedName("user_tags") val userTags: JsonArray?,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("mobile_app_version") val version: String,
    @SerializedName("mobile_app_platform") val platform: String = "android",
    @SerializedName("yandex_id") val yandexId: String = "",
    @SerializedName("google_id") val googleId: String = "",
    @SerializedName("is_new_user") val isNewUser: Boolean = true
)
