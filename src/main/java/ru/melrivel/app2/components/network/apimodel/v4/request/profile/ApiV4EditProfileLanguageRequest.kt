/*
 * Gson request body wrapping a single ApiV4ProfileLanguage under the JSON key language.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.profile

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ProfileLanguage

class ApiV4EditProfileLanguageRequest (
    @SerializedName("language")
    val language: ApiV4ProfileLanguage
)
