package ru.melrivel.app2.components.network.apimodel.v4.request.profile

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ProfileLanguage

/**
 * Wraps the language in an object with a single language key.
 */
class ApiV4EditProfileLanguageRequest (
    @b_2("language")
    val language: ApiV4ProfileLanguage
)
