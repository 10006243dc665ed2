package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.response.search.ApiV4Facets
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy

/**
 * Mutable search result; total and relevant may be null, vacancies is required, and facets has no
 * SerializedName and defaults to null.
 */
data class ApiV4SearchVacancyResponse(
    @SerializedName("total")
    var total: Int?,
    @SerializedName("relevant")
    var relevant: Int?,
    @SerializedName("vacancies")
    var vacancies: List<ApiV4Vacancy>,
    var facets: ApiV4Facets? = null
)
