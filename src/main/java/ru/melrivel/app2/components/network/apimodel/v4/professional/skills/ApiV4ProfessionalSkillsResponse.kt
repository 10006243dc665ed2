/*
 * Gson maps one page of skills, which may be null, plus the total count of matches.
 */
package ru.melrivel.app2.components.network.apimodel.v4.professional.skills

import com.google.gson.annotations.SerializedName

data class ApiV4ProfessionalSkillsResponse(
    @SerializedName("skills") val skills: List<ApiV4ProfessionalSkill>?,
    @SerializedName("total") val total: Int
)
