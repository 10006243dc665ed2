/*
 * Gson model of a work area with its names, vacancy count and professions. Every field is nullable
 * and defaults to null.
 */
package ru.melrivel.app2.components.network.model.v4.response

import com.google.gson.annotations.SerializedName

class ApiV4WorkArea(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("short_name") val shortName: String? = null,
    @SerializedName("vacancy_count") val vacancyCount: Int? = null,
    @SerializedName("professions") val professions: List<ApiV4Professions>? = null
)
