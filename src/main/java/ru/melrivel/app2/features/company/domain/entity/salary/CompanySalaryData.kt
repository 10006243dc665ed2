/*
 * Wraps a list of company salary entries with an integer total.
 */
package ru.melrivel.app2.features.company.domain.entity.salary

data class CompanySalaryData(
    val total: Int,
    val list: List<CompanySalary>,
)
