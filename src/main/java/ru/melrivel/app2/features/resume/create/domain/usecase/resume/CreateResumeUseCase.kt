/*
 * Sends a create request for a draft resume and emits the id the server assigns to it. On success
 * it logs an analytics event with that id under the injected screen name.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import io.reactivex.Single
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeRequest
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.mapper.resume.toApiModel

/**
 * Creates a resume; a resume without a position gets a placeholder one
 */
class CreateResumeUseCase(
    private val resumeRepository: ResumeRepository,
    private val analyticWrapper: AnalyticWrapper,
    private val analyticScreenName: String
) {

    /**
     * Both the leading false argument and published = false build the request as unpublished.
     * Analytics fire only in doOnSuccess, so a failed create logs nothing.
     */
    operator fun invoke(resume: Resume): Single<Int> =
        resumeRepository.create(
            ApiV4CreateResumeRequest(
                false,
                resume.toApiModel(position = resume.position ?: "Должность не указана", published = false)
            )
        ).map { it.resumeId }
            .doOnSuccess { analyticWrapper.logSuccessCreateResume(analyticScreenName, it) }

}
