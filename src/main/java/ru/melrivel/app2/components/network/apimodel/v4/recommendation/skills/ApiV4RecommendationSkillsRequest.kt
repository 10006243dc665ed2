/*
 * Gson body asking for skill suggestions for one resume, capped by limit; excluded ids default to
 * an empty list.
 */
package ru.melrivel.app2.components.network.apimodel.v4.recommendation.skills

import com.google.gson.annotations.SerializedName

data class ApiV4RecommendationSkillsRequest(
    @SerializedName("resume_id") val resumeId: Int,
    @SerializedName("limit") val limit: Int,
    @SerializedName("excluded_ids") val excludedIds: List<Int> = emptyList()
)
