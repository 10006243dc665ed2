/*
 * Registers a Koin module that creates ProfileUnauthorizedViewModelImpl, resolving both
 * constructor arguments with get().
 */
package ru.melrivel.app2.ui.screen.profile_unauthorized

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val profileUnauthorizedFragmentModule: Module = module {
    viewModel { ProfileUnauthorizedViewModelImpl(get(), get()) }
}
