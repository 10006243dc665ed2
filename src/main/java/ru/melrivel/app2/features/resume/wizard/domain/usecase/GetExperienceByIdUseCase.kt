/*
 * Looks up one experience entry by id through ExperienceRepository. The result is null when the
 * repository yields no entry.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.features.resume.wizard.domain.repository.ExperienceRepository

class GetExperienceByIdUseCase(
    private val experienceRepository: ExperienceRepository
) {
    operator fun invoke(id: Int): DataCvExperience? {
        return experienceRepository.getById(id)
    }
}
