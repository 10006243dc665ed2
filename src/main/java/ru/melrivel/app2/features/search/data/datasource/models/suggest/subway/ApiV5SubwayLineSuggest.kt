/*
 * Gson model of a subway line; @SerializedName binds region_id and yandex_id, while color and name
 * may be null.
 */
package ru.melrivel.app2.features.search.data.datasource.models.suggest.subway

import com.google.gson.annotations.SerializedName

data class ApiV5SubwayLineSuggest(
    val id: Int,
    val color: String?,
    val name: String?,
    @SerializedName("region_id")
    val regionId: Int,
    @SerializedName("yandex_id")
    val yandexId: Int
)
