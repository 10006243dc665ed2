package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4LanguageLevel

/**
 * Иностранный язык
 */
data class ApiV4ForeignLanguage(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("level") val level: ApiV4LanguageLevel? = null,
    @SerializedName("name") val name: String? = null
) : MapSerializable
