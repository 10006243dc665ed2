package ru.melrivel.app2.components.network.apimodel.v4.location

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only geopoint, type and name are mutable; the remaining three fields default to null when
 * absent.
 */
data class ApiV4Location(
    @JsonName("geopoint")
    var geopoint: ApiV4GeoPoint?,
    @JsonName("type")
    var type: String?,
    @JsonName("name")
    var name: String?,
    @JsonName("region_id")
    val regionId: Long? = null,
    @JsonName("subway_station_id")
    val subwayStationId: Long? = null,
    @JsonName("max_distance")
    val maxDistance: Int? = null
)
