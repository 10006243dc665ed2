/*
 * Request body for education levels: by default the filter sends is_base false and fields asks
 * only for id and name, while the caller must always pass limit and offset.
 */
package ru.melrivel.app2.components.network.apimodel.v4.education

import com.google.gson.annotations.SerializedName

data class ApiV4EducationLevelsRequest(
    @SerializedName("filter") val filter: ApiV4EducationLevelsFilter = ApiV4EducationLevelsFilter(false),
    @SerializedName("fields") val fields: List<String> = listOf("id", "name"),
    @SerializedName("limit") val limit: Int,
    @SerializedName("offset") val offset: Int
)
