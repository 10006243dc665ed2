package ru.melrivel.app2.components.network.apimodel.v5.resume

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4Location
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4Filter

/**
 * Per-resume counters, each paired with a "_new" count keyed by the JSON names shown; filters,
 * location and query may be absent.
 */
data class ApiV5ResumeStatistics(
    @b_2("id") val id: Int,

    @b_2("cnt_views") val views: Int,
    @b_2("cnt_views_new") val viewsNew: Int,

    @b_2("cnt_responses") val responses: Int,
    @b_2("cnt_responses_new") val responsesNew: Int,

    @b_2("cnt_vacancies") val vacancies: Int,
    @b_2("cnt_vacancies_new") val vacanciesNew: Int,

    @b_2("filters") val filters: ApiV4Filter?,
    @b_2("location") val location: ApiV4Location?,
    @b_2("query") val query: String?
)
