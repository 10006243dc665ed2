/*
 * Registers the splash view model with Koin, resolving all seven of its constructor arguments from
 * the container.
 */
package ru.melrivel.app2.ui.screen.splash.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val splashFragmentModule = module {

    viewModel {
        SplashFragmentViewModelImpl(get(), get(), get(), get(), get(), get(), get())
    }

}

fun getSplashFragmentModule() = splashFragmentModule
