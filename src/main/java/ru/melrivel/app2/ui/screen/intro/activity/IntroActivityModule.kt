/*
 * Registers IntroActivityViewModelImpl as a Koin view-model factory so IntroActivity's viewModel
 * delegate can resolve it.
 */
package ru.melrivel.app2.ui.screen.intro.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val introActivityModule: Module = module {
    viewModel { IntroActivityViewModelImpl() }
}
