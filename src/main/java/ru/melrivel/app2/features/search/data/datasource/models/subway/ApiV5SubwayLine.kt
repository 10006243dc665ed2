/*
 * Gson-parsed subway line with its stations. Every field except `id` is nullable, so absent JSON
 * keys come through as null.
 */
package ru.melrivel.app2.features.search.data.datasource.models.subway

import com.google.gson.annotations.SerializedName

internal data class ApiV5SubwayLine(
    val id: Int,
    val name: String?,
    val color: String?,
    @SerializedName("yandex_id")
    val yandexId: Int?,
    @SerializedName("subway_stations")
    val subwayStations: List<ApiV5SubwayStation>?
)
