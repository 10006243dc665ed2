/*
 * Gson-parsed subway station read from `subway_stations` entries. Gson fills fields reflectively,
 * so `geoPoint` is declared non-null but is only set when the JSON carries a `geopoint` object.
 */
package ru.melrivel.app2.features.search.data.datasource.models.subway

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.features.search.data.datasource.models.filter.ApiV5GeoPoint

internal data class ApiV5SubwayStation(
    val id: Int,
    val name: String?,
    @SerializedName("yandex_id")
    val yandexId: Int?,
    @SerializedName("geopoint")
    val geoPoint: ApiV5GeoPoint
)
