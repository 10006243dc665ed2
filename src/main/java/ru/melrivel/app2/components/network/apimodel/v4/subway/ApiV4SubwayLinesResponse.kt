/*
 * Paged subway-line reply: a v4 envelope that carries v5 line items, plus total and version from
 * JSON.
 */
package ru.melrivel.app2.components.network.apimodel.v4.subway

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v5.subway.ApiV5SubwayLine

class ApiV4SubwayLinesResponse(
    @SerializedName("subway_lines") val subwayLines: List<ApiV5SubwayLine>,
    val version: Int,
    val total: Int
)
