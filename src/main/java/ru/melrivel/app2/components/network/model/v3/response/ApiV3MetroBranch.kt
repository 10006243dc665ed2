/*
 * Describes a metro branch and its CSS color; JSON yandex_id fills yandexId.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName

data class ApiV3MetroBranch(
    val id: Int,
    val name: String?,
    val cssColor: String,
    @SerializedName("yandex_id") val yandexId: Int?
)
