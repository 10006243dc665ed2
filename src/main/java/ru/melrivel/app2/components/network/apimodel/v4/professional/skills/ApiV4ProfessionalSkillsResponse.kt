package ru.melrivel.app2.components.network.apimodel.v4.professional.skills

import com.google.gson.annotations.SerializedName as b_2

/**
 * The skills list may be null while the total is still set, so read an empty page from both
 * fields.
 */
data class ApiV4ProfessionalSkillsResponse(
    @b_2("skills") val skills: List<ApiV4ProfessionalSkill>?,
    @b_2("total") val total: Int
)
