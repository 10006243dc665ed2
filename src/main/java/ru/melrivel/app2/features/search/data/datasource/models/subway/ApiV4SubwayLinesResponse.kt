/*
 * One page of subway lines as parsed by Gson, with a version number and a total that can exceed
 * the size of this page.
 */
package ru.melrivel.app2.features.search.data.datasource.models.subway

import com.google.gson.annotations.SerializedName

internal class ApiV4SubwayLinesResponse(
    @SerializedName("subway_lines")
    val subwayLines: List<ApiV5SubwayLine>,
    val version: Int,
    val total: Int
)
