/*
 * Use case that returns the hardware ID from SettingsAppRepository, delegating on each call with
 * no caching.
 */
package ru.melrivel.app2.shared.usecase

import ru.melrivel.app2.shared.repository.settings.SettingsAppRepository

class GetHardwareIdUseCase(private val settingsAppRepository: SettingsAppRepository) {

    operator fun invoke(): String {
        return settingsAppRepository.getHardwareID()
    }
}
