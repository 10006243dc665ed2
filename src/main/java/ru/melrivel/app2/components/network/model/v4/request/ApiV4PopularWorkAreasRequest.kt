/*
 * Asks for popular work areas in one region, by default ten, each with id, name and short_name.
 */
package ru.melrivel.app2.components.network.model.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4PopularWorkAreasRequest(
    @SerializedName("fields")
    val fields: List<String> = listOf("id", "name", "short_name"),
    @SerializedName("region_id")
    val regionId: Long,
    @SerializedName("limit")
    val limit: Int = 10
)
