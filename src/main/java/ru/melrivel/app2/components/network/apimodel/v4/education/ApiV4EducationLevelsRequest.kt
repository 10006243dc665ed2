package ru.melrivel.app2.components.network.apimodel.v4.education

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults send isBase false and request only id and name fields.
 */
data class ApiV4EducationLevelsRequest(
    @b_2("filter") val filter: ApiV4EducationLevelsFilter = ApiV4EducationLevelsFilter(false),
    @b_2("fields") val fields: List<String> = listOf("id", "name"),
    @b_2("limit") val limit: Int,
    @b_2("offset") val offset: Int
)
