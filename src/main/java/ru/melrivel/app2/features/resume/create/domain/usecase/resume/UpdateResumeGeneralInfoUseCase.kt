/*
 * Converts the general block data into a partial-edit request for the given resume and sends it
 * through the repository. The response is discarded, so callers see only completion or failure.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import io.reactivex.Completable
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.features.resume.create.domain.entity.block.GeneralData
import ru.melrivel.app2.features.resume.create.domain.mapper.toApiModel
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository

class UpdateResumeGeneralInfoUseCase(
    private val resumeRepository: ResumeRepository,
) {

    /**
     * The first let only forwards data; the request depends on data.toApiModel(resumeId) and
     * nothing else.
     */
    operator fun invoke(resumeId: Int, data: GeneralData): Completable =
        data.let { ApiV4EditPartsRequest(data.toApiModel(resumeId)) }
            .let { resumeRepository.edit(it) }
            .ignoreElement()

}
