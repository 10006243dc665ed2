package ru.melrivel.app2.components.network.model.v4.location

import com.google.gson.annotations.SerializedName

/**
 * API v4 DTO: a location.
 *
 * The three trailing fields are optional and default to null.
 */
data class ApiV4Location(
    @SerializedName("geopoint")
    var geopoint: ApiV4GeoPoint?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("kladr_id")
    var kladrId: String?,
    @SerializedName("region_id")
    val regionId: Long? = null,
    @SerializedName("subway_station_id")
    val subwayStationId: Long? = null,
    @SerializedName("max_distance")
    val maxDistance: Int? = null,
)
