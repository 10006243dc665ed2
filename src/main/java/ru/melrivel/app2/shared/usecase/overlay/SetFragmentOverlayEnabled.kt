/*
 * Writes the fragment overlay flag into the debug settings repository, passing the value straight
 * through.
 */
package ru.melrivel.app2.shared.usecase.overlay

import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository

class SetFragmentOverlayEnabled(
    private val debugSettingsRepository: DebugSettingsRepository
) {
    operator fun invoke(enabled: Boolean) {
        debugSettingsRepository.setFragmentOverlayEnabled(enabled)
    }
}
