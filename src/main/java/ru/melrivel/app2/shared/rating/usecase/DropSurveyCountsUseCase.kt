/*
 * Resets five survey-related counters in rating storage to zero.
 */
package ru.melrivel.app2.shared.rating.usecase

import storage.RatingStorageContract

class DropSurveyCountsUseCase(
    private val storage: RatingStorageContract,
) {

    suspend operator fun invoke() {
        storage.setResponseCount(0)
        storage.setResumeEditsCount(0)
        storage.setResumeDeleteCount(0)
        storage.setResumeUnpublishCount(0)
        // With this at zero, after-editing-resume surveys need five new vacancy views before they
        // can show.
        storage.setVacancySeenCount(0)
    }
}
