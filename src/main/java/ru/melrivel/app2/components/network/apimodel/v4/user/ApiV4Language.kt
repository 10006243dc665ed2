/*
 * Gson model of a language, read from JSON id and name, both nullable with null defaults.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

data class ApiV4Language(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
) : MapSerializable
