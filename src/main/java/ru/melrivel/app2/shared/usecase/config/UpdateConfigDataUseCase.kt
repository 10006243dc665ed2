/*
 * Exposes MelrivelConfig.initialize() as a use case and adds no scheduler, retry or error handling
 * of its own.
 */
package ru.melrivel.app2.shared.usecase.config

import io.reactivex.Completable
import ru.melrivel.app2.components.services.config.MelrivelConfig

class UpdateConfigDataUseCase(
    private val config: MelrivelConfig
) {
    /**
     * Completes when MelrivelConfig.initialize() completes.
     */
    operator fun invoke(): Completable = config.initialize()
}
