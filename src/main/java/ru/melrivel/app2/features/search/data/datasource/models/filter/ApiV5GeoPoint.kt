/*
 * A latitude and longitude pair that Gson serializes under those exact keys.
 */
package ru.melrivel.app2.features.search.data.datasource.models.filter

import com.google.gson.annotations.SerializedName

data class ApiV5GeoPoint(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
