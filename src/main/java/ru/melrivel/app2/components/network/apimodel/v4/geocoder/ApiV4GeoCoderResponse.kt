package ru.melrivel.app2.components.network.apimodel.v4.geocoder

import com.google.gson.annotations.SerializedName as b_2

import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint

/**
 * Both corner geopoints and isRegionHasSubway are non-nullable, unlike every other field.
 */
data class ApiV4GeoCoderResponse(
    val address: String?,
    val kind: String?,
    @b_2("display_address")
    val displayAddress: String?,
    val description: String?,
    val geopoint: ApiV4GeoPoint?,
    @b_2("region_name")
    val regionName: String?,
    @b_2("is_region_has_subway")
    val isRegionHasSubway: Boolean,
    @b_2("region_id")
    val regionId: Long?,
    @b_2("subway_station_id")
    val subwayStationId: Long?,
    @b_2("lower_corner_geopoint")
    val lowerCornerGeopoint: ApiV4GeoPoint,
    @b_2("upper_corner_geopoint")
    val upperCornerGeopoint: ApiV4GeoPoint,
) {
    /**
     * Intended values for kind, which stays a nullable String and is not checked against these.
     */
    companion object {
        const val KIND_POINT = "point"
        const val KIND_REGION = "region"
    }
}
