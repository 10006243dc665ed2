/*
 * Reads the current resume id from the data repository, which may be null. The open class and
 * invoke can be overridden by subclasses.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

@OpenClass
open class GetResumeIdUseCase(private val resumeDataRepository: ResumeDataRepository) {
    open operator fun invoke(): Int? {
        return resumeDataRepository.getResumeId()
    }
}
