package ru.melrivel.app2.components.network.apimodel.v4.professional.skills

import com.google.gson.annotations.SerializedName as b_2

/**
 * The excluded ids are always sent, even as an empty list. The offset and limit set the page that
 * is requested.
 */
data class ApiV4ProfessionalSkillsRequest(
    @b_2("query") val query: String?,
    @b_2("position") val position: String?,
    @b_2("excluded_ids") val excludedIds: List<Int>,
    @b_2("offset") val offset: Int,
    @b_2("limit") val limit: Int,
)
