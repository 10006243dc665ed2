/*
 * Describes a map viewport by two corner geopoints, each optional and null by default.
 */
package ru.melrivel.app2.components.network.apimodel.v5.filter

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

/**
 * Gson reads and writes the corners under the snake_case keys upper_corner_geopoint and
 * lower_corner_geopoint.
 */
data class ApiV5ViewPortFilter(
    @SerializedName("upper_corner_geopoint")
    var upperCornerGeopoint: ApiV5GeoPoint? = null,
    @SerializedName("lower_corner_geopoint")
    var lowerCornerGeopoint: ApiV5GeoPoint? = null,
) : MapSerializable
