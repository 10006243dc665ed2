/*
 * Gson-mapped location with a mutable optional geopoint, type and name, and read-only region id,
 * subway station id and maximum distance that default to null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.location

import com.google.gson.annotations.SerializedName

data class ApiV4Location(
    @SerializedName("geopoint")
    var geopoint: ApiV4GeoPoint?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("region_id")
    val regionId: Long? = null,
    @SerializedName("subway_station_id")
    val subwayStationId: Long? = null,
    @SerializedName("max_distance")
    val maxDistance: Int? = null
)
