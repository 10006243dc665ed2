/*
 * Popular work areas query for one region. Only regionId is required; the fields default to id,
 * name and short_name, and the limit defaults to 10.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4PopularWorkAreasRequest(
    @SerializedName("fields")
    val fields: List<String> = listOf(
        "id",
        "name",
        "short_name"
    ),
    @SerializedName("region_id")
    val regionId: Long,
    @SerializedName("limit")
    val limit: Int = 10
)
