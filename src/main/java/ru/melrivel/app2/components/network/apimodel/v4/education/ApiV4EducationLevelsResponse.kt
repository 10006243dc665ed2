/*
 * Gson model of the education levels reply, where educations may be null and holds
 * ApiV4EducationLevel items, next to the integers total and version.
 */
package ru.melrivel.app2.components.network.apimodel.v4.education

import com.google.gson.annotations.SerializedName

data class ApiV4EducationLevelsResponse(
    @SerializedName("educations") val educations: List<ApiV4EducationLevel>?,
    @SerializedName("total") val total: Int,
    @SerializedName("version") val version: Int
)
