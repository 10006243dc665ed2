package ru.melrivel.app2.components.network.apimodel.v4.language

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Response wrapper for the "language_levels" array; the list itself is non-null.
 */
data class ApiV4LanguageLevelResponse(
    @JsonName("language_levels")
    val languageLevels: List<ApiV4LanguageLevel>,
)
