/*
 * Gson-mapped subway line record, with each property bound to a snake_case JSON key by
 * @SerializedName.
 */
package ru.melrivel.app2.components.network.model.v4.metro

import com.google.gson.annotations.SerializedName

data class ApiV4SubwayLine(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("color") var color: String,
    @SerializedName("yandex_id") var yandexId: Int,
)
