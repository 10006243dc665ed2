/*
 * Gson model for a geocoder result: address texts, a kind, an optional geopoint, region and subway
 * data, and two corner geopoints. Properties without SerializedName take their JSON keys from
 * Gson's naming policy. Gson fills fields by reflection, so if the JSON lacks a key, the non-null
 * corner points can still end up null despite their Kotlin types.
 */
package ru.melrivel.app2.components.network.apimodel.v4.geocoder

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint

data class ApiV4GeoCoderResponse(
    val address: String?,
    val kind: String?,
    @SerializedName("display_address")
    val displayAddress: String?,
    val description: String?,
    val geopoint: ApiV4GeoPoint?,
    @SerializedName("region_name")
    val regionName: String?,
    @SerializedName("is_region_has_subway")
    val isRegionHasSubway: Boolean,
    @SerializedName("region_id")
    val regionId: Long?,
    @SerializedName("subway_station_id")
    val subwayStationId: Long?,
    @SerializedName("lower_corner_geopoint")
    val lowerCornerGeopoint: ApiV4GeoPoint,
    @SerializedName("upper_corner_geopoint")
    val upperCornerGeopoint: ApiV4GeoPoint,
) {
    /**
     * These are the expected values for kind. Because kind is a nullable String, any other text or
     * null passes through unchecked.
     */
    companion object {
        const val KIND_POINT = "point"
        const val KIND_REGION = "region"
    }
}
