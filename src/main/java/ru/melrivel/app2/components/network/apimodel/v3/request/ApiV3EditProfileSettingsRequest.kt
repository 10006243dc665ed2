/*
 * Holds a profile settings edit as a request body; every field is optional with a null default,
 * and the push settings serialize under the key "push".
 */
package ru.melrivel.app2.components.network.apimodel.v3.request

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3PushSettings

class ApiV3EditProfileSettingsRequest(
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
