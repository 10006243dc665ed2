/*
 * Profile edit payload whose fields all default to null, so any subset can be supplied. birthDate
 * is a preformatted string, and the push settings object uses key push.
 */
package ru.melrivel.app2.components.network.model.v3.request

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.model.v3.response.ApiV3PushSettings

class ApiV3EditProfileRequest(
    val name: String? = null,
    val lastName: String? = null,
    val secondName: String? = null,
    val birthDate: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val gender: Int? = null,
    @SerializedName("push")
    val pushSettings: ApiV3PushSettings? = null,
)
