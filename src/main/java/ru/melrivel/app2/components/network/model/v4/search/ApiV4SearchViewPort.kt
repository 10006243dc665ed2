/*
 * Area covered by a search, bounded by two ApiV4GeoPoint corners.
 */
package ru.melrivel.app2.components.network.model.v4.search

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.model.v4.location.ApiV4GeoPoint

/**
 * The JSON keys upper_corner_geopoint and lower_corner_geopoint map to the shorter upperCorner and
 * lowerCorner.
 */
data class ApiV4SearchViewPort(
    @SerializedName("upper_corner_geopoint")
    val upperCorner: ApiV4GeoPoint,
    @SerializedName("lower_corner_geopoint")
    val lowerCorner: ApiV4GeoPoint
)
