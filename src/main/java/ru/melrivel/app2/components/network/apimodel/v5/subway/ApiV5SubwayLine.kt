/*
 * Gson maps a subway line JSON object onto this class and renames the snake_case keys; every field
 * except id may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subway

import com.google.gson.annotations.SerializedName

data class ApiV5SubwayLine(
    val id: Int,
    val name: String?,
    val color: String?,
    @SerializedName("yandex_id")
    val yandexId: Int?,
    @SerializedName("subway_stations")
    val subwayStations: List<ApiV5SubwayStation>?
)
