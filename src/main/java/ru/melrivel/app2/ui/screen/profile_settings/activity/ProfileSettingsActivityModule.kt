/*
 * Registers the profile settings view model with Koin, building a new dependency-free instance on
 * each request.
 */
package ru.melrivel.app2.ui.screen.profile_settings.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileSettingsActivityModule = module(override = false, createdAtStart = false) {
    viewModel<ProfileSettingsActivityViewModelImpl> {
        ProfileSettingsActivityViewModelImpl()
    }
}
