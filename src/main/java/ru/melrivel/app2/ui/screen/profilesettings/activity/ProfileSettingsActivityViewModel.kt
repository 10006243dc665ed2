/*
 * View model contract for profile settings, adding no members to BaseViewModel.
 */
package ru.melrivel.app2.ui.screen.profilesettings.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface ProfileSettingsActivityViewModel : BaseViewModel
