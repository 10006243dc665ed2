/*
 * Declares the Koin module that builds SearchMetroActivityViewModelImpl, which takes no
 * dependencies.
 */
package ru.melrivel.app2.ui.screen.search_metro.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchMetroActivityModule = module {
    viewModel { SearchMetroActivityViewModelImpl() }
}
