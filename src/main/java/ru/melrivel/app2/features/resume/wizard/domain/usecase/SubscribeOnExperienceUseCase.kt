/*
 * Exposes ExperienceRepository's experience stream, so callers see later list emissions rather
 * than the one-off list from GetExperiencesUseCase.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import io.reactivex.Observable
import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.features.resume.wizard.domain.repository.ExperienceRepository

@OpenClass
class SubscribeOnExperienceUseCase(
    private val experienceRepository: ExperienceRepository
) {
    operator fun invoke(): Observable<List<DataCvExperience>> {
        return experienceRepository.getExperienceObservable()
    }
}
