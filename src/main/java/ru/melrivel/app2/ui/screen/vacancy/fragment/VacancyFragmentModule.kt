/*
 * Registers with Koin a factory for the vacancy screen's view model, with each of its ten
 * constructor dependencies resolved from the container by type through get().
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val vacancyFragmentModule: Module = module {
    // Koin's viewModel scopes the instance to the requesting owner's ViewModelStore, so it
    // outlives configuration changes.
    viewModel {
        VacancyFragmentViewModelImpl(
            authStorageUseCase = get(),
            favoriteUseCase = get(),
            vacancyUseCase = get(),
            dictionaryUseCase = get(),
            vacanciesHandler = get(),
            locationUseCase = get(),
            authManager = get(),
            filterHandler = get(),
            cvUseCase = get(),
            respondNoCvHandler = get()
        )
    }
}
