/*
 * Request body for one page of subway lines in a region, serialized with Gson; `regionId` goes out
 * as `region_id`.
 */
package ru.melrivel.app2.features.search.data.datasource.models.subway

import com.google.gson.annotations.SerializedName

internal class ApiV4SubwayLinesRequest(
    @SerializedName("region_id")
    val regionId: Int,
    val fields: List<String>,
    val limit: Int,
    val offset: Int
)
