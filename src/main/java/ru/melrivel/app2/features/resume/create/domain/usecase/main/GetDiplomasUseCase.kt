/*
 * Returns the diplomas attached to the resume as held by the resume data repository.
 * SetDiplomasUseCase writes this same list.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class GetDiplomasUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke(): List<ResumeDiploma> = resumeDataRepository.getDiplomas()
}
