/*
 * Gson model of the reply to a favorites action: results for each vacancy plus a total, and either
 * may stay null.
 */
package ru.melrivel.app2.components.network.model.v4.response.favorite

import com.google.gson.annotations.SerializedName

data class ApiV4FavoriteActionResponse(
    @SerializedName("vacancies") var vacancies: List<ApiV4FavoriteActionVacancy>? = null,
    @SerializedName("total") var total: Int? = null
)
