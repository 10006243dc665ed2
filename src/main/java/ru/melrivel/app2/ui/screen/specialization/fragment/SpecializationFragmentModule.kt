/*
 * Registers the view model implementation with Koin, taking its filter handler and dictionary use
 * case from the container.
 */
package ru.melrivel.app2.ui.screen.specialization.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

val specializationFragmentModule = module {
    viewModel { SpecializationFragmentViewModelImpl(get<FilterHandler>(), get<DictionaryUseCase>()) }
}
