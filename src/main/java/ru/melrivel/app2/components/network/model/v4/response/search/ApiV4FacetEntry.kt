/*
 * One search facet bucket as parsed by Gson; each field is nullable, so a key missing from the
 * JSON stays null.
 */
package ru.melrivel.app2.components.network.model.v4.response.search

import com.google.gson.annotations.SerializedName

data class ApiV4FacetEntry(
    val total: Long?,
    val value: Long?,
    val url: String?,
    val name: String?,
    @SerializedName("short_name") val shortName: String?
)
