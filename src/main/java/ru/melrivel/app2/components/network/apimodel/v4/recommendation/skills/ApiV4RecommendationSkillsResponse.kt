/*
 * Gson maps suggested skills, typed as the user-model ApiV4Skill rather than the professional
 * skill class, plus a nullable request id string.
 */
package ru.melrivel.app2.components.network.apimodel.v4.recommendation.skills

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Skill

data class ApiV4RecommendationSkillsResponse(
    @SerializedName("skills") val skills: List<ApiV4Skill>,
    @SerializedName("request_id") val requestId: String?,
)
