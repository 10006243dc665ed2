/*
 * Registers the main activity's ViewModel with Koin, built with no dependencies.
 */
package ru.melrivel.app2.ui.screen.main.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module
 */
internal val mainActivityModule = module {
    viewModel { MainActivityViewModelImpl() }
}
