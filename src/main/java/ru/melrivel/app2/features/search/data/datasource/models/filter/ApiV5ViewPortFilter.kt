package ru.melrivel.app2.features.search.data.datasource.models.filter

import com.google.gson.annotations.SerializedName

import ru.melrivel.android.analytics.models.AnalyticsModel

/**
 * Фильтр фронта, ограничивающий область поиска
 * @property [upperCornerGeopoint] - верхний угол
 * @property [lowerCornerGeopoint] - нижний угол
 */
data class ApiV5ViewPortFilter(
    @SerializedName("upper_corner_geopoint")
    var upperCornerGeopoint: ApiV5GeoPoint? = null,
    @SerializedName("lower_corner_geopoint")
    var lowerCornerGeopoint: ApiV5GeoPoint? = null,
) : AnalyticsModel
