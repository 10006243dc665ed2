/*
 * Subway station suggestion; its line comes from the nested subway_line object, which may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v5.suggest.subway

import com.google.gson.annotations.SerializedName

data class ApiV5SubwayStationSuggest(
    val id: Int,
    val name: String?,
    @SerializedName("subway_line") val subwayLine: ApiV5SubwayLineSuggest?
)
