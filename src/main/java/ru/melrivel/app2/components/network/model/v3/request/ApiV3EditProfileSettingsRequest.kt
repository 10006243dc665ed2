/*
 * Carries the same fields, defaults and push key as ApiV3EditProfileRequest. The two classes share
 * no type, so a change to one needs repeating in the other to keep them matching.
 */
package ru.melrivel.app2.components.network.model.v3.request

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.model.v3.response.ApiV3PushSettings

class ApiV3EditProfileSettingsRequest(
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
