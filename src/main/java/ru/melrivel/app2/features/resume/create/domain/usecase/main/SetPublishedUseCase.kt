/*
 * Records the resume's published flag in the data repository through updatePublished, passing true
 * or false unchanged.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SetPublishedUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke(isPublished: Boolean) {
        resumeDataRepository.updatePublished(isPublished)
    }
}
