/*
 * Turns wished-work form data into a partial-edit request for the given resume and sends it
 * through the repository.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.position

import io.reactivex.Completable
import ru.melrivel.app2.components.models.resume.WishWorkData
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.shared.mapper.resume.toApiModel

class UpdateResumePositionUseCase(private val resumeRepository: ResumeRepository) {

    operator fun invoke(resumeId: Int, data: WishWorkData): Completable {
        val request = data.let { ApiV4EditPartsRequest(data.toApiModel(resumeId)) }
        // ignoreElement drops the edit response, so callers only learn whether the edit completed
        // or failed.
        return resumeRepository.edit(request)
            .ignoreElement()
    }

}
