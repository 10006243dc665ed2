package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName as JsonName
import preinstall.MapSerializable
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4LanguageLevel

/**
 * Иностранный язык
 */
data class ApiV4ForeignLanguage(
    @JsonName("id") val id: Int? = null,
    @JsonName("level") val level: ApiV4LanguageLevel? = null,
    @JsonName("name") val name: String? = null
) : MapSerializable
