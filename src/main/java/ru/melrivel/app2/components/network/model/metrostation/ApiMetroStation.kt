/*
 * Mutable Gson model of a metro station that nests its ApiMetroBranch, with yandexId read from
 * yandex_id.
 */
package ru.melrivel.app2.components.network.model.metrostation

import com.google.gson.annotations.SerializedName

data class ApiMetroStation(
    var id: Int,
    var name: String,

    @SerializedName("yandex_id")
    var yandexId: Int,

    var metroBranch: ApiMetroBranch
)
