/*
 * Asks the repository for a resume list filtered to the single given id, with the request's second
 * list left empty, and returns the response's resumes, transformed, as a Single.
 */
package ru.melrivel.app2.shared.resume.domain.usecase

import io.reactivex.Single
import resume.ResumeRepository
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest

class GetResumeUseCase(private val repository: ResumeRepository) {

    operator fun invoke(resumeId: Int): Single<List<Resume>> {
        val requestBody = ApiV4ResumeListRequest(
            listOf(resumeId),
            emptyList()
        )
        return repository.getResumeList(requestBody).map {
            io.sentry.config.b_2.I(kotlin.collections.e_2.s0(it.resumes))
        }
    }
}
