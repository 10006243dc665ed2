/*
 * Wraps one nullable list of vacancies, with no other fields.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy

data class ApiV4VacanciesResponse(
    val vacancies: List<ApiV4Vacancy>?
)
