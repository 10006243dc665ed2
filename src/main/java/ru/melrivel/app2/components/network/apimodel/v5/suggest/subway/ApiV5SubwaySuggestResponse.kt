/*
 * Subway suggest result: Gson fills the station list from the subway_stations key, next to the
 * response's total count.
 */
package ru.melrivel.app2.components.network.apimodel.v5.suggest.subway

import com.google.gson.annotations.SerializedName

data class ApiV5SubwaySuggestResponse(
    @SerializedName("subway_stations") val subwayStations: List<ApiV5SubwayStationSuggest>,
    @SerializedName("total") val total: Int
)
