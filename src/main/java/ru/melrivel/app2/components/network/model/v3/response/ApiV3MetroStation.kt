/*
 * Describes a metro station with its embedded branch; JSON yandex_id fills yandexId.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName

data class ApiV3MetroStation(
    val id: Int?,
    val name: String,
    @SerializedName("yandex_id") val yandexId: Int?,
    val metroBranch: ApiV3MetroBranch
)
