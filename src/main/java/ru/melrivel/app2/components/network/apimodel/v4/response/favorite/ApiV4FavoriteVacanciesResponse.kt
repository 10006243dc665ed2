/*
 * Gson-mapped favorite vacancies with a total count; either field is null when absent from JSON.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response.favorite

import com.google.gson.annotations.SerializedName

data class ApiV4FavoriteVacanciesResponse(
    @SerializedName("vacancies")
    val vacancies: List<ApiV4FavoriteVacancyResponse>?,

    @SerializedName("total")
    val total: Int?,
)
