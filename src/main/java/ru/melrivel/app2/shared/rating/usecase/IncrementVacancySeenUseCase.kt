/*
 * Adds one to the stored vacancy-seen count, which ShouldShowSurveyUseCase compares against five.
 */
package ru.melrivel.app2.shared.rating.usecase

import storage.RatingStorageContract

class IncrementVacancySeenUseCase(
    private val storage: RatingStorageContract,
) {

    suspend operator fun invoke() {
        storage.setVacancySeenCount(storage.getVacancySeenCount() + 1)
    }
}
