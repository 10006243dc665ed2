/*
 * Calling invoke with a flag stores the VWO preview mode setting in the debug settings repository.
 */
package ru.melrivel.app2.shared.usecase.vwo.preview

import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository

class SetVWOPreviewModeEnabled(private val debugSettingsRepository: DebugSettingsRepository) {

    operator fun invoke(enabled: Boolean) = debugSettingsRepository.setVWOPreviewMode(enabled)
}
