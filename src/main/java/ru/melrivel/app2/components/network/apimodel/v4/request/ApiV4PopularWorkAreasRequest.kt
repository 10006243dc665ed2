package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Defaults ask for id, name and short_name and cap results at ten; regionId must be given.
 */
data class ApiV4PopularWorkAreasRequest(
    @JsonName("fields")
    val fields: List<String> = listOf(
        "id",
        "name",
        "short_name"
    ),
    @JsonName("region_id")
    val regionId: Long,
    @JsonName("limit")
    val limit: Int = 10
)
