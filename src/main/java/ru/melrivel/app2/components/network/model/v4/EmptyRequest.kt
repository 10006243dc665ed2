/*
 * Request body with a single Gson field "fields" that defaults to an empty list.
 */
package ru.melrivel.app2.components.network.model.v4

import com.google.gson.annotations.SerializedName

data class EmptyRequest(
    @SerializedName(value = "fields") val fields: List<String>? = listOf()
)
