/*
 * Returns the work experience stream from the repository unchanged. Each emitted item is a full
 * List<DataCvExperience>.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SubscribeOnExperienceUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<List<DataCvExperience>> = resumeDataRepository.getExperience()
}
