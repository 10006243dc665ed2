/*
 * Gson target for a company's overall rating and its feedback, salary-feedback and vacancy counts;
 * because these fields are primitives, an absent key leaves 0.
 */
package ru.melrivel.app2.features.company.data.models.response.counters

import com.google.gson.annotations.SerializedName

data class ApiV4CompanyCountersResponse(
    @SerializedName("common_rating")
    val commonRating: Float,
    @SerializedName("feedbacks_count")
    val feedbacksCount: Int,
    @SerializedName("salary_feedbacks_count")
    val salaryFeedbacksCount: Int,
    @SerializedName("vacancies_count")
    val vacanciesCount: Int
)
