/*
 * Forwards a possibly null user position string straight to the resume data repository, with no
 * checks or transformation.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SetResumeUserPositionUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {

    operator fun invoke(userPosition: String?) {
        resumeDataRepository.updateUserPosition(userPosition)
    }
}
