/*
 * Reads the fragment overlay flag from the debug settings repository and returns it unchanged.
 */
package ru.melrivel.app2.shared.usecase.overlay

import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository

class GetFragmentOverlayEnabled(
    private val debugSettingsRepository: DebugSettingsRepository
) {
    operator fun invoke(): Boolean {
        return debugSettingsRepository.getFragmentOverlayEnabled()
    }
}
