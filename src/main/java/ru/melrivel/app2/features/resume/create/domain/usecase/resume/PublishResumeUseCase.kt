package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import io.reactivex.Completable
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.shared.mapper.resume.toApiModel

/**
 * Publishes the resume: an edit of the given resume that sends only the published flag.
 */
class PublishResumeUseCase(private val resumeRepository: ResumeRepository) {
    operator fun invoke(resumeId: Int): Completable =
        resumeRepository.edit(ApiV4EditPartsRequest(Resume(published = true).toApiModel(resumeId))).ignoreElement()
}
