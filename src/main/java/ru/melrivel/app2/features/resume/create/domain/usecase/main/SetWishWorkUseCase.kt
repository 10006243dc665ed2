/*
 * Passes a WishWorkData value unchanged to the repository's updateWishWork. The use case keeps no
 * state and returns nothing to the caller.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.components.models.resume.WishWorkData
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SetWishWorkUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {

    operator fun invoke(wishWorkData: WishWorkData) {
        resumeDataRepository.updateWishWork(wishWorkData)
    }
}
