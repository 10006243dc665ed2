/*
 * Gson maps one skill's JSON object from its integer id and nullable name keys.
 */
package ru.melrivel.app2.components.network.apimodel.v4.professional.skills

import com.google.gson.annotations.SerializedName

data class ApiV4ProfessionalSkill(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
