/*
 * Gson body for a paged skill search: optional query and position text, ids to leave out, and an
 * offset and limit window.
 */
package ru.melrivel.app2.components.network.apimodel.v4.professional.skills

import com.google.gson.annotations.SerializedName

data class ApiV4ProfessionalSkillsRequest(
    @SerializedName("query") val query: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("excluded_ids") val excludedIds: List<Int>,
    @SerializedName("offset") val offset: Int,
    @SerializedName("limit") val limit: Int,
)
