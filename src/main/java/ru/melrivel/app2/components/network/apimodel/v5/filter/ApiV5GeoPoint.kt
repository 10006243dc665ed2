/*
 * Holds one coordinate as a latitude and longitude pair of non-null doubles.
 */
package ru.melrivel.app2.components.network.apimodel.v5.filter

import com.google.gson.annotations.SerializedName

data class ApiV5GeoPoint(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
