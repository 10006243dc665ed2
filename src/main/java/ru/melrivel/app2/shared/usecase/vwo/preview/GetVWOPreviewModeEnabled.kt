/*
 * Calling invoke reads whether VWO preview mode is enabled from the debug settings repository.
 */
package ru.melrivel.app2.shared.usecase.vwo.preview

import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository

class GetVWOPreviewModeEnabled(private val debugSettingsRepository: DebugSettingsRepository) {

    operator fun invoke() = debugSettingsRepository.getVWOPreviewModeEnabled()
}
