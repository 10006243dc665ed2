/*
 * Gson target for a v3 vacancy response; key add_info fills additionalInfo, and the other keys
 * match the property names.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.annotations.SerializedName

data class ApiV3VacancyResponseResponse(
    val vacancy: List<ApiV3Vacancy>,
    val messages: List<ApiV3VacancyResponseMessage>,
    @SerializedName("add_info")
    val additionalInfo: ApiV3VacancyResponseAdditionalInfo,
)
