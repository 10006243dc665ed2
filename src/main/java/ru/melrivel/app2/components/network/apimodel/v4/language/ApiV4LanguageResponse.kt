/*
 * Wraps the JSON "languages" array as a list of ApiV4Language entries.
 */
package ru.melrivel.app2.components.network.apimodel.v4.language

import com.google.gson.annotations.SerializedName

data class ApiV4LanguageResponse(
    @SerializedName("languages")
    val languages: List<ApiV4Language>,
)
