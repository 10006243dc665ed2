/*
 * Gson-mapped pair of latitude and longitude doubles that also implements the MapSerializable
 * interface.
 */
package ru.melrivel.app2.components.network.apimodel.v4.location

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

data class ApiV4GeoPoint constructor(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
) : MapSerializable
