/*
 * Loads one resume by id with only the portfolios field requested and maps the first returned
 * resume to the domain model.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import io.reactivex.Single
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.shared.mapper.resume.toDataModel

class GetResumePortfoliosUseCase(private val resumeRepository: ResumeRepository) {

    operator fun invoke(resumeId: Int): Single<Resume> {
        val request = ApiV4ResumeListRequest(
            id = listOf(resumeId),
            fields = listOf(
                "portfolios"
            )
        )
        return resumeRepository.load(request)
            .map {
                // first() throws on an empty resumes list, and map turns that into an error from
                // the Single rather than an emitted Resume.
                it.resumes.first().toDataModel()
            }
    }

}
