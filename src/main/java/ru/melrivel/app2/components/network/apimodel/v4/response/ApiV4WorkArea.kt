/*
 * Pairs a nullable id with a professions list, both defaulting to null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4WorkArea(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("professions") val professions: List<ApiV4Professions>? = null
)
