package ru.melrivel.app2.shared.rating.usecase

import app.storage.SuspendStorage

class IncrementVacancySeenUseCase(
    private val storage: SuspendStorage,
) {

    /**
     * Reads the counter and writes it back plus one; concurrent calls can lose an increment.
     */
    suspend operator fun invoke() {
        storage.setLimit(position = storage.finish() + 1)
    }
}
