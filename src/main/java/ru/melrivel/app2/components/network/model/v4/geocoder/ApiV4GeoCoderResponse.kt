/*
 * Geocoder result parsed with Gson, with snake_case keys mapped onto camelCase fields. Most fields
 * are nullable, but the lower and upper corner geopoints are declared non-null.
 */
package ru.melrivel.app2.components.network.model.v4.geocoder

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.model.v4.location.ApiV4GeoPoint

data class ApiV4GeoCoderResponse(
    val address: String?,
    val kind: String?,
    @SerializedName("display_address")
    val displayAddress: String?,
    val description: String?,
    val geopoint: ApiV4GeoPoint?,
    @SerializedName("region_id")
    val regionId: Long?,
    @SerializedName("subway_station_id")
    val subwayStationId: Long?,
    @SerializedName("lower_corner_geopoint")
    val lowerCornerGeopoint: ApiV4GeoPoint,
    @SerializedName("upper_corner_geopoint")
    val upperCornerGeopoint: ApiV4GeoPoint
) {
    /**
     * Known values of the kind field, which mark the result as a single point or as a whole
     * region.
     */
    companion object {
        const val KIND_POINT = "point"
        const val KIND_REGION = "region"
    }
}
