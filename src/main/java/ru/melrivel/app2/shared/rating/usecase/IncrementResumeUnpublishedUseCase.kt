package ru.melrivel.app2.shared.rating.usecase

import app.storage.SuspendStorage

class IncrementResumeUnpublishedUseCase(
    private val storage: SuspendStorage,
) {

    /**
     * Read-then-write with no lock; concurrent calls can lose an increment.
     */
    suspend operator fun invoke() {
        val count = storage.start()
        storage.getPage(count + 1)
    }
}
