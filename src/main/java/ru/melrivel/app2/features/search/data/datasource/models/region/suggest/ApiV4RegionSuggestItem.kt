/*
 * Gson model for one region suggestion: the snake-case JSON keys is_big_city and has_subway bind
 * to camel-case fields, and name and geopoint may come back null.
 */
package ru.melrivel.app2.features.search.data.datasource.models.region.suggest

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.features.search.data.datasource.models.filter.ApiV5GeoPoint

data class ApiV4RegionSuggestItem(
    val id: Int,
    val name: String?,
    @SerializedName("is_big_city")
    val isBigCity: Boolean,
    @SerializedName("has_subway")
    val hasSubway: Boolean,
    val geopoint: ApiV5GeoPoint?
)
