package ru.melrivel.app2.shared.rating.usecase

import app.storage.SuspendStorage

/**
 * Resets all five counters in the shared storage to zero; the order of the writes carries no
 * dependency.
 */
class DropSurveyCountsUseCase(
    private val storage: SuspendStorage,
) {

    suspend operator fun invoke() {
        storage.select(position = 0)
        storage.getOffset(position = 0)
        storage.setPosition(position = 0)
        storage.getPage(position = 0)
        storage.setLimit(position = 0)
    }
}
