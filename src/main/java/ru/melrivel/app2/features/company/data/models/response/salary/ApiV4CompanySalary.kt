/*
 * Gson target for one company salary row, with its value range, average, feedback count, region
 * and optional position.
 */
package ru.melrivel.app2.features.company.data.models.response.salary

import com.google.gson.annotations.SerializedName

/**
 * toEntity reads only valueAvg, salaryFeedbacksCount and the position name.
 */
data class ApiV4CompanySalary(
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("value_min")
    val valueMin: Int,
    @SerializedName("value_max")
    val valueMax: Int,
    @SerializedName("value_avg")
    val valueAvg: Int,
    @SerializedName("salary_feedbacks_count")
    val salaryFeedbacksCount: Int,
    @SerializedName("region_id")
    val regionId: Int,
    @SerializedName("position")
    val position: ApiV4Position?
)
