/*
 * Declares the profile settings view model contract, adding nothing to BaseViewModel.
 */
package ru.melrivel.app2.ui.screen.profile_settings.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface ProfileSettingsActivityViewModel : BaseViewModel
