/*
 * Picks one work experience by its position in the repository's experience list.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class GetExperienceByIdUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke(index: Int): DataCvExperience? {
        val experiences = resumeDataRepository.getExperiences()
        // Out-of-range positions give null instead of throwing: with three experiences, index 3 or
        // -1 returns null.
        return if (index >= 0 && index < experiences.size) experiences[index] else null
    }
}
