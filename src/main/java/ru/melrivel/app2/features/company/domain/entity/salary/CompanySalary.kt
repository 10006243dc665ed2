/*
 * Pairs a position with its salary value and salary-feedback count.
 */
package ru.melrivel.app2.features.company.domain.entity.salary

data class CompanySalary(
    val salaryValue: Int,
    val salaryFeedbacksCount: Int,
    val position: String,
)
