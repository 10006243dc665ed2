/*
 * Gson body of a favorite action: per-vacancy results and a total, both defaulting to null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response.favorite

import com.google.gson.annotations.SerializedName

data class ApiV4FavoriteActionResponse(

    @SerializedName("vacancies")
    var vacancies: List<ApiV4FavoriteActionVacancy>? = null,
    @SerializedName("total")
    var total: Int? = null

)
