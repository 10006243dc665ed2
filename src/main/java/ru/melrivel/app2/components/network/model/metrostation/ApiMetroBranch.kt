/*
 * Mutable Gson model of a metro branch, where yandexId maps to JSON yandex_id.
 */
package ru.melrivel.app2.components.network.model.metrostation

import com.google.gson.annotations.SerializedName

data class ApiMetroBranch(
    var id: Int,
    var name: String,
    var cssColor: String,

    @SerializedName("yandex_id")
    var yandexId: Int
)
