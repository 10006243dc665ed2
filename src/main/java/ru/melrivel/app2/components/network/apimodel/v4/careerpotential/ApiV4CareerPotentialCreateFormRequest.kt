package ru.melrivel.app2.components.network.apimodel.v4.careerpotential

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable. skills holds integer identifiers, not names, and the other ids are
 * plain integers too.
 */
data class ApiV4CareerPotentialCreateFormRequest(
    @b_2("position")
    val position: String?,
    @b_2("education_level")
    val educationLevel: Int?,
    @b_2("experience_total")
    val experienceTotal: Int?,
    @b_2("work_schedule_id")
    val workScheduleId: Int?,
    @b_2("region_id")
    val regionId: Int?,
    @b_2("salary")
    val salary: Int?,
    @b_2("skills")
    val skills: List<Int>?
)
