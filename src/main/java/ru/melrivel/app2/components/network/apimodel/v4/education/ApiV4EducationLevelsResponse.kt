package ru.melrivel.app2.components.network.apimodel.v4.education

import com.google.gson.annotations.SerializedName as b_2

/**
 * Educations list may be null; total and version are always present.
 */
data class ApiV4EducationLevelsResponse(
    @b_2("educations") val educations: List<ApiV4EducationLevel>?,
    @b_2("total") val total: Int,
    @b_2("version") val version: Int
)
