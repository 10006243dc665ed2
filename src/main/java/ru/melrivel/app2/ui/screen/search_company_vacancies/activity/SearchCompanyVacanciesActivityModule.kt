/*
 * Koin module registering the activity's view model, built with no dependencies.
 */
package ru.melrivel.app2.ui.screen.search_company_vacancies.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchCompanyVacanciesActivityModule = module {
    viewModel { SearchCompanyVacanciesActivityViewModelImpl() }
}
