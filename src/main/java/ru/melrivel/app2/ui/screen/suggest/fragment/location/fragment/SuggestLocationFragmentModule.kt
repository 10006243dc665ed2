/*
 * Koin module that builds SuggestLocationFragmentViewModelImpl without constructor arguments for
 * the fragment's viewModel delegate.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.location.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val suggestLocationFragmentModule = module {
    viewModel {
        SuggestLocationFragmentViewModelImpl()
    }
}
