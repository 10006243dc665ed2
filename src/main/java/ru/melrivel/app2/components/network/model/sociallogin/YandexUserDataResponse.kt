/*
 * Maps a social-login user response, taking first name, last name and default email from
 * snake_case JSON keys.
 */
package ru.melrivel.app2.components.network.model.sociallogin

import com.google.gson.annotations.SerializedName

data class YandexUserDataResponse(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("default_email") val defaultEmail: String
)
