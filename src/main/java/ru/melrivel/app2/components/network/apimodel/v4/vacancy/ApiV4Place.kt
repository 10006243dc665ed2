/*
 * Gson model for a work place with its address, region, optional coordinates and nearby subway
 * stations.
 */
package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4SubwayStation
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

data class ApiV4Place(
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("address")
    var address: String,

    @SerializedName("region")
    var region: ApiV4Region,

    @SerializedName("geopoint")
    var geopoint: ApiV4GeoPoint?,

    @SerializedName("subway_stations")
    var subwayStations: List<ApiV4SubwayStation>
)
