/*
 * Holds a user's first name, last name and default email, which Gson reads from snake_case JSON
 * keys.
 */
package ru.melrivel.app2.components.network.apimodel.sociallogin

import com.google.gson.annotations.SerializedName

data class YandexUserDataResponse(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("default_email")
    val defaultEmail: String
)
