/*
 * Loads a single resume by id with a field list chosen by the caller and maps the first returned
 * resume to the domain model.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import io.reactivex.Single
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.shared.mapper.resume.toDataModel

class GetResumeUseCase(private val resumeRepository: ResumeRepository) {

    operator fun invoke(resumeId: Int, fields: List<String>): Single<Resume> {
        // An empty resumes list makes first() throw, so the Single emits an error instead of a
        // value.
        return resumeRepository.load(
            ApiV4ResumeListRequest(
                id = listOf(resumeId),
                fields = fields
            )
        )
            .map { resumeResponse -> resumeResponse.resumes.first().toDataModel() }
    }

}
