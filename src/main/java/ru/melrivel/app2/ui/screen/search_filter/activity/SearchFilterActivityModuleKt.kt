/*
 * Registers a Koin view model factory that builds SearchFilterActivityViewModelImpl with no
 * dependencies.
 */
@file:JvmName("SearchFilterActivityModuleKt")

package ru.melrivel.app2.ui.screen.search_filter.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchFilterActivityModule = module {
    viewModel {
        SearchFilterActivityViewModelImpl()
    }
}
