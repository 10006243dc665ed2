/*
 * Registers a Koin view-model factory that builds ProfileSettingsFragmentViewModelImpl from five
 * injected dependencies.
 */
package ru.melrivel.app2.ui.screen.profile_settings.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileSettingsFragmentModule = module {
    viewModel {
        ProfileSettingsFragmentViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
