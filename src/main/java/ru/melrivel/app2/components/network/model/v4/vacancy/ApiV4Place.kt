/*
 * Maps one vacancy place from JSON through Gson, binding each property to its key with
 * @SerializedName and nesting the region, geopoint and subway station models.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.model.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.components.network.model.v4.metro.ApiV4SubwayStation
import ru.melrivel.app2.components.network.model.v4.user.ApiV4Region

/**
 * Only geopoint is declared nullable, but Gson fills fields by reflection, so a key missing from
 * the JSON can leave the other properties null or zero.
 */
data class ApiV4Place(
        @SerializedName("id")
        var id: Int,
        @SerializedName("name")
        var name: String,
        @SerializedName("address")
        var address: String,
        @SerializedName("is_show_on_map")
        var isShowOnMap: Boolean,
        @SerializedName("region")
        var region: ApiV4Region,
        @SerializedName("geopoint")
        var geopoint: ApiV4GeoPoint?,
        @SerializedName("subway_stations")
        var subwayStations: List<ApiV4SubwayStation>
)
