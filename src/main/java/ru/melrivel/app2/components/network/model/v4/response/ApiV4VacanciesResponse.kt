/*
 * A page of vacancies with a total count; either field may be null.
 */
package ru.melrivel.app2.components.network.model.v4.response

import ru.melrivel.app2.components.network.model.v4.vacancy.ApiV4Vacancy

class ApiV4VacanciesResponse(
    val vacancies: List<ApiV4Vacancy>?,
    val total: Int?
)
