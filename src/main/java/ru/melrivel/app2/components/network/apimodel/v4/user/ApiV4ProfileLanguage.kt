/*
 * Gson model linking a profile entry, by its own id, to a nested ApiV4Language and an
 * ApiV4LanguageLevel; all three are nullable and default to null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4LanguageLevel

data class ApiV4ProfileLanguage(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("language") val language: ApiV4Language? = null,
    @SerializedName("level") val level: ApiV4LanguageLevel? = null
) : MapSerializable
