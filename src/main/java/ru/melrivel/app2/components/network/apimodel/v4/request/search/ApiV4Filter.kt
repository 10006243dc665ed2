package ru.melrivel.app2.components.network.apimodel.v4.request.search

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.search.ApiV4SearchViewPort

/**
 * Search filter for the v4 request. Scalar fields default to 0 or false but stay nullable, so
 * callers may pass null explicitly. ID lists and viewPort default to null. disallowSimilar alone
 * is non-null.
 */
data class ApiV4Filter(
    @b_2("salary")       val salary: Int? = 0,
    @b_2("disallow_relocation") val disallowRelocation: Boolean? = false,
    @b_2("has_phone")    val hasPhone: Boolean? = false,
    @b_2("is_employers_only") val isEmployersOnly: Boolean? = false,
    @b_2("industry_ids")       val industryIds: List<Long>? = null,
    @b_2("experience_ids")     val experienceIds: List<Long>? = null,
    @b_2("company_ids")  val companyIds: List<Long>? = null,
    @b_2("schedule_ids") val scheduleIds: List<Long>? = null,
    @b_2("exclude_schedule_ids") val excludeScheduleIds: List<Long>? = null,
    @b_2("view_port") val viewPort: ApiV4SearchViewPort? = null,
    @b_2("disallow_similar") val disallowSimilar: Boolean = false
)
