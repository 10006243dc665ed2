/*
 * Holds the location part of a search filter, serialized by Gson with the regionId backing field
 * marked by SerializeNull.
 */
package ru.melrivel.app2.features.search.data.datasource.models.filter

import com.google.gson.annotations.SerializedName
import ru.melrivel.android.analytics.models.AnalyticsModel
import ru.melrivel.app2.components.network.annotations.SerializeNull

/**
 * Fields without SerializedName use their property names as JSON keys.
 */
data class ApiV5FilterLocation(
    var geopoint: ApiV5GeoPoint? = null,
    var type: String? = null,
    var name: String? = null,
    @SerializedName("region_id") @field:SerializeNull var regionId: Int? = null,
    @SerializedName("max_distance") var maxDistance: Int? = null,
) : AnalyticsModel
