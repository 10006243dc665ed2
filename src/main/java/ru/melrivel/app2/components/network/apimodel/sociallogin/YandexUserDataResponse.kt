package ru.melrivel.app2.components.network.apimodel.sociallogin

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Binds the snake_case keys of the Yandex user data JSON to camelCase properties.
 */
data class YandexUserDataResponse(
    @JsonName("first_name")
    val firstName: String,
    @JsonName("last_name")
    val lastName: String,
    @JsonName("default_email")
    val defaultEmail: String
)
