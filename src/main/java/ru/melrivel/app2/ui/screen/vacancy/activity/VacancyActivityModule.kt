/*
 * Registers VacancyActivityViewModelImpl with Koin as a view model needing no dependencies.
 */
package ru.melrivel.app2.ui.screen.vacancy.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val vacancyActivityModule = module {
    viewModel { VacancyActivityViewModelImpl() }
}
