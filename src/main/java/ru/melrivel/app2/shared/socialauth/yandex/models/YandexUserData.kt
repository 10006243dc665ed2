package ru.melrivel.app2.shared.socialauth.yandex.models

import com.google.gson.annotations.SerializedName

/**
 * Yandex user data
 */
data class YandexUserData(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("default_email")
    val defaultEmail: String
)
