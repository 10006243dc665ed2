/*
 * Returns the experience list held by ExperienceRepository. This is a single read with no
 * filtering here, unlike the stream from SubscribeOnExperienceUseCase.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.features.resume.wizard.domain.repository.ExperienceRepository

class GetExperiencesUseCase(
    private val experienceRepository: ExperienceRepository
) {
    operator fun invoke(): List<DataCvExperience> {
        return experienceRepository.getExperiences()
    }
}
