/*
 * Turns v4 salaries into Salary items, and returns null rather than an empty list when the
 * salaries list is null.
 */
package ru.melrivel.app2.shared.mapper.profession

import ru.melrivel.app2.components.models.profession.Salary
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Salaries

fun ApiV4Salaries.toDataModel() = salaries?.map {
    Salary(
        salary = it.salary,
        vacancyCount = it.vacancyCount
    )
}
