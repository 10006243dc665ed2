/*
 * Subway line from the suggest API; Gson maps the JSON keys region_id and yandex_id to camelCase
 * properties.
 */
package ru.melrivel.app2.components.network.apimodel.v5.suggest.subway

import com.google.gson.annotations.SerializedName

data class ApiV5SubwayLineSuggest(
    val id: Int,
    val color: String?,
    val name: String?,
    @SerializedName("region_id") val regionId: Int,
    @SerializedName("yandex_id") val yandexId: Int
)
