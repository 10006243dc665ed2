/*
 * Builds CompanySalaryData from the response and passes total through unchanged.
 */
@file:JvmName("ApiV4CompanySalaryResponseKt")

package ru.melrivel.app2.features.company.data.models.response.salary

import ru.melrivel.app2.features.company.domain.entity.salary.CompanySalaryData

fun ApiV4CompanySalaryResponse.toEntity(): CompanySalaryData {
    return CompanySalaryData(
        total,
        rows.mapNotNull { it.toEntity() }
    )
}
