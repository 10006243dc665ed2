/*
 * Two optional opposite viewport corners as geopoints, serialized by Gson as upper_corner_geopoint
 * and lower_corner_geopoint; both default to null.
 */
package ru.melrivel.app2.features.search.domain.entity.filterresponse

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.models.DataGeoPoint

data class ViewPortFilter(
    @SerializedName("upper_corner_geopoint") var upperCornerGeopoint: DataGeoPoint? = null,
    @SerializedName("lower_corner_geopoint") var lowerCornerGeopoint: DataGeoPoint? = null
)
