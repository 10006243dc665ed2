/*
 * Koin module that builds ProfileUnauthorizedViewModelImpl for the fragment and fills its three
 * constructor arguments from the container.
 */
package ru.melrivel.app2.ui.screen.profileunauthorized

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val profileUnauthorizedFragmentModule: Module = module {
    viewModel { ProfileUnauthorizedViewModelImpl(get(), get(), get()) }
}
