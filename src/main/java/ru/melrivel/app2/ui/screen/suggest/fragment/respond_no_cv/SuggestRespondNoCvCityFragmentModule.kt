/*
 * Registers the no-CV city suggestion view model with Koin, resolving both dependencies from the
 * container.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respond_no_cv

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val suggestRespondNoCvCityFragmentModule = module {
    viewModel { SuggestRespondNoCvCityFragmentViewModelImpl(get(), get()) }
}
