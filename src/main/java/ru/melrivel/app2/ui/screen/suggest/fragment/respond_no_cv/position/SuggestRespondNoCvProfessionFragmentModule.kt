/*
 * Registers the implementation view model with Koin, which resolves both constructor arguments,
 * DictionaryUseCase and RespondNoCvHandler, by type.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respond_no_cv.position

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val suggestRespondNoCvProfessionFragmentModule: Module = module {
    viewModel { SuggestRespondNoCvProfessionFragmentViewModelImpl(get(), get()) }
}
