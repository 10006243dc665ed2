/*
 * Wraps the resume id in a republish request and hands back the repository's Completable
 * unchanged.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import io.reactivex.Completable
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4RepublishRequest
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository

class RepublishResumeUseCase(private val resumeRepository: ResumeRepository) {

    operator fun invoke(resumeId: Int): Completable {
        return resumeRepository.republish(
            ApiV4RepublishRequest(
                resumeId
            )
        )
    }

}
