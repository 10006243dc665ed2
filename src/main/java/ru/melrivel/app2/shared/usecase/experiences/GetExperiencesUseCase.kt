/*
 * Fetches the experience list by delegating straight to the repository, with no scheduler or
 * mapping applied.
 */
package ru.melrivel.app2.shared.usecase.experiences

import io.reactivex.Single
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.shared.repository.experiences.ExperienceRepository

class GetExperiencesUseCase(
    private val experienceRepository: ExperienceRepository
) {
    operator fun invoke(): Single<List<DataExperience>> = experienceRepository.getExperiences()
}
