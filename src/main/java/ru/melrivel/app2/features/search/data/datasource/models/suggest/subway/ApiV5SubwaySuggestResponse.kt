/*
 * Gson model of the station suggestion reply, read from the subway_stations key.
 */
package ru.melrivel.app2.features.search.data.datasource.models.suggest.subway

import com.google.gson.annotations.SerializedName

data class ApiV5SubwaySuggestResponse(
    @SerializedName("subway_stations")
    val subwayStations: List<ApiV5SubwayStationSuggest>
)
