/*
 * Carries recommended vacancies with their total and a recommendation_id string; all three
 * properties are declared non-nullable.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy
import com.google.gson.annotations.SerializedName

data class ApiV4VacancyRecommendationsResponse(
    val total: Int,
    @SerializedName("recommendation_id") val recommendationId: String,
    val vacancies: List<ApiV4Vacancy>
)
