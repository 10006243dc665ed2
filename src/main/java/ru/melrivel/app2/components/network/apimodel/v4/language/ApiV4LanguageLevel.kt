package ru.melrivel.app2.components.network.apimodel.v4.language

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields default to null, so an empty object deserializes without error.
 */
data class ApiV4LanguageLevel(
    @JsonName("id")
    val id: Int? = null,
    @JsonName("name")
    val name: String? = null,
)
