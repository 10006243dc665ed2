package ru.melrivel.app2.components.network.apimodel.v4.professional.skills

import com.google.gson.annotations.SerializedName as b_2

/**
 * The name is nullable, so any place that displays it must handle a skill that arrives without
 * one.
 */
data class ApiV4ProfessionalSkill(
    @b_2("id") val id: Int,
    @b_2("name") val name: String?
)
