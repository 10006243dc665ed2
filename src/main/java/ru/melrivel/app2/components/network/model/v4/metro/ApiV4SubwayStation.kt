/*
 * Gson-mapped subway station record that nests an ApiV4GeoPoint and, optionally, its
 * ApiV4SubwayLine.
 */
package ru.melrivel.app2.components.network.model.v4.metro

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.model.v4.location.ApiV4GeoPoint

/**
 * subwayLine defaults to null, so code can construct a station without naming its line.
 */
data class ApiV4SubwayStation(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("yandex_id") var yandexId: Int,
    @SerializedName("geopoint") var geopoint: ApiV4GeoPoint,
    @SerializedName("distance") var distance: Int,
    @SerializedName("subway_line") var subwayLine: ApiV4SubwayLine? = null,
)
