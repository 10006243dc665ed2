/*
 * Holds search filter settings as a Gson-serialized data class, with each property mapped to a
 * snake_case JSON key by its annotation.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.search

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.search.ApiV4SearchViewPort

/**
 * Salary and most flags default to 0 or false, so they are sent unless set to null. The id lists
 * and viewPort default to null, which default Gson settings leave out of the JSON.
 */
data class ApiV4Filter(
    @SerializedName("salary")       val salary: Int? = 0,
    @SerializedName("disallow_relocation") val disallowRelocation: Boolean? = false,
    @SerializedName("has_phone")    val hasPhone: Boolean? = false,
    @SerializedName("is_employers_only") val isEmployersOnly: Boolean? = false,
    @SerializedName("industry_ids")       val industryIds: List<Long>? = null,
    @SerializedName("experience_ids")     val experienceIds: List<Long>? = null,
    @SerializedName("company_ids")  val companyIds: List<Long>? = null,
    @SerializedName("schedule_ids") val scheduleIds: List<Long>? = null,
    @SerializedName("exclude_schedule_ids") val excludeScheduleIds: List<Long>? = null,
    @SerializedName("view_port") val viewPort: ApiV4SearchViewPort? = null,
    @SerializedName("disallow_similar") val disallowSimilar: Boolean = false
)
