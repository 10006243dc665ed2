/*
 * Request body for subway lines in one region, paged by limit and offset.
 */
package ru.melrivel.app2.components.network.apimodel.v4.subway

import com.google.gson.annotations.SerializedName

class ApiV4SubwayLinesRequest(
    @SerializedName("region_id") val regionId: Int,
    val fields: List<String>,
    val limit: Int,
    val offset: Int
)
