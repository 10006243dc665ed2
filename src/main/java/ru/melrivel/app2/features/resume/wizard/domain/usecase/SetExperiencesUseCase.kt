/*
 * Replaces the experience list held by ExperienceRepository. GetExperiencesUseCase and
 * SubscribeOnExperienceUseCase read from the same repository.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.features.resume.wizard.domain.repository.ExperienceRepository

class SetExperiencesUseCase(
    private val experienceRepository: ExperienceRepository
) {
    operator fun invoke(experiences: List<DataCvExperience>) {
        experienceRepository.setExperiences(experiences)
    }
}
