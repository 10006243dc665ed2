/*
 * Tells Koin to build the company size view model from the filter handler and dictionary use case
 * it resolves.
 */
package ru.melrivel.app2.ui.screen.company_size.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

val companySizeFragmentModule = module {

    viewModel { CompanySizeFragmentViewModelImpl(get<FilterHandler>(), get<DictionaryUseCase>()) }
}
