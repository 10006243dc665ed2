/*
 * Adds one to the stored resume-delete count by reading it, then writing back the value plus one.
 */
package ru.melrivel.app2.shared.rating.usecase

import storage.RatingStorageContract

class IncrementResumeDeletedUseCase(
    private val storage: RatingStorageContract,
) {

    suspend operator fun invoke() {
        val count = storage.getResumeDeleteCount()
        storage.setResumeDeleteCount(count + 1)
    }
}
