/*
 * Asks the repository to copy an existing resume. It emits the id of the new copy taken from the
 * response, not the source id passed in.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4CopyResumeRequest
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository

class DuplicateResumeUseCase(private val resumeRepository: ResumeRepository) {

    operator fun invoke(resumeId: Int): Single<Int> {
        return resumeRepository.duplicate(
            ApiV4CopyResumeRequest(
                resumeId
            )
        )
            .map { it.resumeId }
    }

}
