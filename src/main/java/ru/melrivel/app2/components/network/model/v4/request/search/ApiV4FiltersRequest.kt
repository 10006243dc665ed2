/*
 * Mutable filter request body whose id lists use Int elements, where ApiV4Filter uses Long.
 */
package ru.melrivel.app2.components.network.model.v4.request.search

import com.google.gson.annotations.SerializedName

/**
 * The four id lists are non-nullable and have no defaults, so callers must pass a list, even an
 * empty one. Salary and the flags may be null.
 */
data class ApiV4FiltersRequest(
    @SerializedName("specialization_ids") var specializationIds: List<Int>,
    @SerializedName("industry_ids") var industryIds: List<Int>,
    @SerializedName("schedule_ids") var scheduleIds: List<Int>,
    @SerializedName("experience_ids") var experienceIds: List<Int>,
    @SerializedName("salary") var salary: Int?,
    @SerializedName("disallow_relocation") var disallowRelocation: Boolean?,
    @SerializedName("has_phone") var hasPhone: Boolean?,
    @SerializedName("is_employers_only") var isEmployersOnly: Boolean?
)
