/*
 * Stores the resume id in the data repository. A null id is accepted and passed on to
 * updateResumeId.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SetResumeIdUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke(resumeId: Int?) {
        resumeDataRepository.updateResumeId(resumeId)
    }
}
