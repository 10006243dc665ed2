/*
 * Holds career-potential details that Gson reads from the "info" object. It nests education,
 * schedule, skills, region and salary-forecast types from other model packages.
 */
package ru.melrivel.app2.components.network.apimodel.v4.careerpotential

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4WorkSchedule
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Skill

/**
 * Every field is nullable, so any key missing from the JSON becomes null. Salary stays a raw
 * string and is never parsed here.
 */
data class ApiV4CareerPotentialInfo(
    @SerializedName("position")
    val position: String?,
    @SerializedName("salary")
    val salary: String?,
    @SerializedName("predict_salary")
    val predictedSalary: ApiV4PredictedSalary?,
    @SerializedName("education")
    val education: ApiV4EducationLevel?,
    @SerializedName("schedule")
    val schedule: ApiV4WorkSchedule?,
    @SerializedName("experience_total")
    val experienceTotal: Int?,
    @SerializedName("skills")
    val skills: List<ApiV4Skill>?,
    @SerializedName("work_regions")
    val workRegions: ApiV4CareerPotentialWorkRegions?,
)
