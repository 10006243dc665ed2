/*
 * Registers a Koin view-model definition that builds the activity's view model with no
 * dependencies.
 */
package ru.melrivel.app2.ui.screen.cv_suitable_vacancies.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchResultSuitableActivityModule = module {
    viewModel { SearchResultSuitableActivityViewModelImpl() }
}
