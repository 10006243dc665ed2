/*
 * Registers the profession suggestion view model with Koin, resolving both constructor
 * dependencies from the container.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.profession.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val suggestProfessionFragmentModule = module {
    viewModel { SuggestProfessionFragmentViewModelImpl(get(), get()) }
}
