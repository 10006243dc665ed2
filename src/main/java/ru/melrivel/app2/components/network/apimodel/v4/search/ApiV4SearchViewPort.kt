/*
 * Gson-mapped search map area bounded by two geo points, read from the upper and lower corner JSON
 * keys.
 */
package ru.melrivel.app2.components.network.apimodel.v4.search

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint

data class ApiV4SearchViewPort(
    @SerializedName("upper_corner_geopoint")
    val upperCorner: ApiV4GeoPoint,
    @SerializedName("lower_corner_geopoint")
    val lowerCorner: ApiV4GeoPoint,
)
