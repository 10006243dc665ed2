/*
 * Turns a salary row into a domain CompanySalary, or returns null when the position or its name is
 * missing.
 */
@file:JvmName("ApiV4CompanySalaryKt")

package ru.melrivel.app2.features.company.data.models.response.salary

import ru.melrivel.app2.features.company.domain.entity.salary.CompanySalary

fun ApiV4CompanySalary.toEntity(): CompanySalary? {
    // For example, a position of id 3 with a null name yields null.
    return position?.name?.let { positionName ->
        CompanySalary(
            valueAvg,
            salaryFeedbacksCount,
            positionName
        )
    }
}
