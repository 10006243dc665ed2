/*
 * Returns the whole list of resume work experiences from the data repository.
 * GetExperienceByIdUseCase reads the same list by position.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class GetExperiencesUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke(): List<DataCvExperience> = resumeDataRepository.getExperiences()
}
