/*
 * Implements that contract entirely through BaseViewModelImpl's inherited behaviour.
 */
package ru.melrivel.app2.ui.screen.profile_settings.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class ProfileSettingsActivityViewModelImpl :
    ProfileSettingsActivityViewModel,
    BaseViewModelImpl()
