/*
 * Gson model of a favorites list reply: nullable vacancy entries and a nullable total, with no
 * default values.
 */
package ru.melrivel.app2.components.network.model.v4.response.favorite

import com.google.gson.annotations.SerializedName

data class ApiV4FavoriteVacanciesResponse(
    @SerializedName("vacancies") val vacancies: List<ApiV4FavoriteVacancyResponse>?,
    @SerializedName("total") val total: Int?,
)
