package ru.melrivel.app2.shared.rating.usecase

import storage.RatingStorageContract as SuspendStorage

class IncrementResumeUnpublishedUseCase(
    private val storage: SuspendStorage,
) {

    /**
     * Read-then-write with no lock; concurrent calls can lose an increment.
     */
    suspend operator fun invoke() {
        val count = storage.getResumeUnpublishCount()
        storage.setResumeUnpublishCount(count + 1)
    }
}
