/*
 * Registers the fragment's view model with Koin, building the implementation from five
 * dependencies that Koin resolves.
 */
package ru.melrivel.app2.ui.screen.search_company_vacancies.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val searchCompanyVacanciesFragmentModule: Module = module {
	viewModel {
		SearchCompanyVacanciesFragmentViewModelImpl(
			get(),
			get(),
			get(),
			get(),
			get(),
		)
	}
}
