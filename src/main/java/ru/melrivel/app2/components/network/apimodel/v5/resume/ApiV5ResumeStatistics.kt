/*
 * Gson-mapped statistics for a single resume, matched by id. View, response and vacancy counts
 * each arrive as a total plus a new count under cnt_* keys. Filters, location and query reuse the
 * v4 models.
 */
package ru.melrivel.app2.components.network.apimodel.v5.resume

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4Location
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4Filter

/**
 * The counts are non-null Int, so Gson leaves a missing count at 0. Filters, location and query
 * stay null when absent.
 */
data class ApiV5ResumeStatistics(
    @SerializedName("id") val id: Int,

    @SerializedName("cnt_views") val views: Int,
    @SerializedName("cnt_views_new") val viewsNew: Int,

    @SerializedName("cnt_responses") val responses: Int,
    @SerializedName("cnt_responses_new") val responsesNew: Int,

    @SerializedName("cnt_vacancies") val vacancies: Int,
    @SerializedName("cnt_vacancies_new") val vacanciesNew: Int,

    @SerializedName("filters") val filters: ApiV4Filter?,
    @SerializedName("location") val location: ApiV4Location?,
    @SerializedName("query") val query: String?
)
