/*
 * Holds the location part of a search filter, with every property optional and null by default.
 */
package ru.melrivel.app2.components.network.apimodel.v5.filter

import ru.melrivel.app2.components.network.annotations.SerializeNull
import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

/**
 * The regionId and maxDistance properties are read and written under the snake_case JSON keys
 * region_id and max_distance through Gson's SerializedName.
 */
data class ApiV5FilterLocation(
    var geopoint: ApiV5GeoPoint? = null,
    var type: String? = null,
    var name: String? = null,
    @SerializeNull
    @SerializedName("region_id")
    var regionId: Int? = null,
    @SerializedName("max_distance")
    var maxDistance: Int? = null,
) : MapSerializable
