package ru.melrivel.app2.components.network.apimodel.v4.recommendation.skills

import com.google.gson.annotations.SerializedName as b_2

/**
 * The excluded ids default to an empty list, so callers that set only the resume and the limit
 * still send the field.
 */
data class ApiV4RecommendationSkillsRequest(
    @b_2("resume_id") val resumeId: Int,
    @b_2("limit") val limit: Int,
    @b_2("excluded_ids") val excludedIds: List<Int> = emptyList()
)
