/*
 * Use case that returns the AB version string from DebugSettingsRepository, delegating on each
 * call with no caching.
 */
package ru.melrivel.app2.shared.usecase

import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository

class GetABVersionAppUseCase(private val debugSettingsRepository: DebugSettingsRepository) {

    operator fun invoke(): String {
        return debugSettingsRepository.getABVersion()
    }
}
