/*
 * Holds one subway station for Gson. geoPoint comes from the geopoint key and is declared
 * non-null, unlike name and yandexId.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subway

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5GeoPoint

data class ApiV5SubwayStation(
    val id: Int,
    val name: String?,
    @SerializedName("yandex_id")
    val yandexId: Int?,
    @SerializedName("geopoint")
    val geoPoint: ApiV5GeoPoint
)
