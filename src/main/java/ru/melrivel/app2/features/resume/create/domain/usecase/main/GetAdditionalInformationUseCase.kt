/*
 * Reads the resume's additional information text from the data repository as a non-null String.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class GetAdditionalInformationUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke(): String = resumeDataRepository.getAdditionalInformation()
}
