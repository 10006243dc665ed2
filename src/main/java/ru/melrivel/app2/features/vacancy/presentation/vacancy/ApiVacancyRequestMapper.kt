/*
 * Converts an API v4 vacancy into whatever VacancyMapper.mapVacancy returns, always passing false
 * as the second argument.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import cm0.VacancyMapper
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy

class ApiVacancyRequestMapper : (ApiV4Vacancy) -> Any? {
    override fun invoke(vacancy: ApiV4Vacancy): Any? {
        return VacancyMapper.mapVacancy(vacancy, false)
    }
}
