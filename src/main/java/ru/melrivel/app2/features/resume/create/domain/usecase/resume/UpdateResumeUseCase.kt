/*
 * Turns a Resume into its API edit-parts form and sends it through the repository's edit call, so
 * callers get only completion or failure.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import io.reactivex.Completable
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.shared.mapper.resume.toApiModel

class UpdateResumeUseCase(private val resumeRepository: ResumeRepository) {

    operator fun invoke(resume: Resume, id: Int? = null): Completable {
        val resumeEditParts = resume.toApiModel(id)
        // ignoreElement drops whatever value the edit call emits and keeps only success or the
        // error.
        return resumeRepository.edit(ApiV4EditPartsRequest(resumeEditParts)).ignoreElement()
    }

}
