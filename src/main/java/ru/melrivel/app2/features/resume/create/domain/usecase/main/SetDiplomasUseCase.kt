/*
 * Hands the full list of resume diplomas to the data repository's updateDiplomas.
 * GetDiplomasUseCase reads them back from the same repository.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SetDiplomasUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke(data: List<ResumeDiploma>) {
        resumeDataRepository.updateDiplomas(data)
    }
}
