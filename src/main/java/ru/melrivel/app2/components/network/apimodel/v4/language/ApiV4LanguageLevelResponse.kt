/*
 * Wraps the JSON "language_levels" array as a list of ApiV4LanguageLevel entries.
 */
package ru.melrivel.app2.components.network.apimodel.v4.language

import com.google.gson.annotations.SerializedName

data class ApiV4LanguageLevelResponse(
    @SerializedName("language_levels")
    val languageLevels: List<ApiV4LanguageLevel>,
)
