/*
 * Wraps the experience repository so callers load a user's experience entries as an RxJava Single
 * by invoking the use case directly.
 */
package ru.melrivel.app2.features.search.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.features.search.domain.repository.ExperienceRepository

class GetExperienceUseCase(private val experienceRepository: ExperienceRepository) {
    operator fun invoke(userId: Int): Single<List<DataExperience>> {
        return experienceRepository.loadData(userId)
    }
}
