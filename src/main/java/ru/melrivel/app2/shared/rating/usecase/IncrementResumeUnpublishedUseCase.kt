/*
 * Adds one to the stored resume-unpublish count by reading the current value and writing back that
 * value plus one.
 */
package ru.melrivel.app2.shared.rating.usecase

import storage.RatingStorageContract

class IncrementResumeUnpublishedUseCase(
    private val storage: RatingStorageContract,
) {

    suspend operator fun invoke() {
        val count = storage.getResumeUnpublishCount()
        storage.setResumeUnpublishCount(count + 1)
    }
}
