/*
 * Company rating and feedback, salary-feedback and vacancy counts, each defaulting to zero.
 */
package ru.melrivel.app2.features.company.domain.entity.counters

data class CompanyCounters(
    val commonRating: Float = 0f,
    val feedbacksCount: Int = 0,
    val salaryFeedbacksCount: Int = 0,
    val vacanciesCount: Int = 0,
)
