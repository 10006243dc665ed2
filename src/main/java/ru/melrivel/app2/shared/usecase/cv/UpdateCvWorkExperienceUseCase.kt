/*
 * Sends a CV's work experience to CvRepository after converting each DataCvExperience with
 * toApiV4Model, keeping the list order.
 */
package ru.melrivel.app2.shared.usecase.cv

import io.reactivex.Completable
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.shared.mapper.cv.toApiV4Model
import ru.melrivel.app2.shared.repository.cv.CvRepository

class UpdateCvWorkExperienceUseCase(
    private val cvRepository: CvRepository
) {
    operator fun invoke(id: Int, experiences: List<DataCvExperience>): Completable {
        // An empty experience list is still sent, as an empty converted list.
        return cvRepository.updateWorkExperience(
            id,
            experiences.map { it.toApiV4Model() }
        )
    }
}
