package ru.melrivel.app2.components.network.model.v4.location

import com.google.gson.annotations.SerializedName

/**
 * API v4 DTO: geographic point (lat/lng).
 */
data class ApiV4GeoPoint(
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double,
)
