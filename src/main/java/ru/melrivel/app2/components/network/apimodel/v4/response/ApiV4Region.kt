package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint

/**
 * Region model marked MapSerializable; only hasSubway needs a SerializedName, since the other property
 * names match their keys.
 */
data class ApiV4Region(
    val id: Int,
    val name: String?,
    @SerializedName("has_subway")
    val hasSubway: Boolean,
    val geopoint: ApiV4GeoPoint?,
    val domain: String?,
    val specify: String?
) : MapSerializable
