/*
 * Gson-mapped language level entry; id and name are nullable and both default to null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.language

import com.google.gson.annotations.SerializedName

data class ApiV4LanguageLevel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
)
