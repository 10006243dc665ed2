package ru.melrivel.app2.shared.usecase.config

import ru.melrivel.app2.components.services.config.MelrivelConfig

class GetNpsEnabledUseCase(
    private val config: MelrivelConfig
) {
    /**
     * Reads the current value from MelrivelConfig.
     */
    operator fun invoke() = config.npsEnabled
}
