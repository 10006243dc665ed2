/*
 * Request body for profile edits. Every field is nullable and defaults to null, so a caller can
 * pass only some of them. The push settings go under the JSON key push.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3PushSettings

class ApiV3EditProfileRequest(
    val name: String? = null,
    val lastName: String? = null,
    val secondName: String? = null,
    val birthDate: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val gender: Int? = null,
    @SerializedName("push")
    val pushSettings: ApiV3PushSettings? = null
)
