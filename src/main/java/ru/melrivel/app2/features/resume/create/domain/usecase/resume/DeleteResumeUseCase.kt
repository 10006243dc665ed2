/*
 * Deletes a resume by wrapping its id in a delete request; the Completable reports only success or
 * failure.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import io.reactivex.Completable
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4DeleteRequest
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository

class DeleteResumeUseCase(val resumeRepository: ResumeRepository) {

    operator fun invoke(resumeId: Int): Completable =
        resumeRepository.delete(ApiV4DeleteRequest(resumeId))

}
