/*
 * Holds nullable "vacancies" and "total" values; being a plain class, it gets no generated equals
 * or copy.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy

class ApiV4SimilarVacancyResponse(
    @SerializedName("vacancies") val vacancies: List<ApiV4Vacancy>?,
    @SerializedName("total") val total: Int?,
)
