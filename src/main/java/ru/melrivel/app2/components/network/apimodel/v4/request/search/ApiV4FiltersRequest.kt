/*
 * Gson request body for search filters: four id lists plus an optional salary and optional boolean
 * flags, with every field mutable.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.search

import com.google.gson.annotations.SerializedName

data class ApiV4FiltersRequest(
    @SerializedName("specialization_ids") var specializationIds: List<Int>,
    @SerializedName("industry_ids") var industryIds: List<Int>,
    @SerializedName("schedule_ids") var scheduleIds: List<Int>,
    @SerializedName("experience_ids") var experienceIds: List<Int>,
    @SerializedName("salary") var salary: Int?,
    @SerializedName("disallow_relocation") var disallowRelocation: Boolean?,
    @SerializedName("has_phone") var hasPhone: Boolean?,
    @SerializedName("is_employers_only") var isEmployersOnly: Boolean?,
)
