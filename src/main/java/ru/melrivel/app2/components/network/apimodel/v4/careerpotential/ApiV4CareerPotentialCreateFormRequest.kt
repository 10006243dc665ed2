/*
 * Request body for creating a career potential form, sent as JSON with snake_case keys.
 */
package ru.melrivel.app2.components.network.apimodel.v4.careerpotential

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and Gson skips null values by default, so unset fields are left out of
 * the JSON. Skills is a list of integers.
 */
data class ApiV4CareerPotentialCreateFormRequest(
    @SerializedName("position")
    val position: String?,
    @SerializedName("education_level")
    val educationLevel: Int?,
    @SerializedName("experience_total")
    val experienceTotal: Int?,
    @SerializedName("work_schedule_id")
    val workScheduleId: Int?,
    @SerializedName("region_id")
    val regionId: Int?,
    @SerializedName("salary")
    val salary: Int?,
    @SerializedName("skills")
    val skills: List<Int>?
)
