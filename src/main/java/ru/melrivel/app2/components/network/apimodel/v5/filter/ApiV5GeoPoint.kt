package ru.melrivel.app2.components.network.apimodel.v5.filter

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Coordinates have no defaults and cannot be null, so both latitude and longitude must be given.
 */
data class ApiV5GeoPoint(
    @JsonName("latitude")
    val latitude: Double,
    @JsonName("longitude")
    val longitude: Double
)
