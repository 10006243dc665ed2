/*
 * Profession suggestions with a total count; a missing total reads as 0, since Gson leaves the Int
 * field at its default.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4ProfessionResponse(
    @SerializedName("professions")
    val professions: List<ApiV4ProfessionSuggestResponse>,
    @SerializedName("total")
    val total: Int,
)
