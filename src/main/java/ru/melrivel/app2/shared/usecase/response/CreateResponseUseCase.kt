/*
 * Sends a response to a vacancy using a given resume, and completes with no value once the
 * repository's create request finishes.
 */
package ru.melrivel.app2.shared.usecase.response

import io.reactivex.Completable
import ru.melrivel.app2.components.network.apimodel.v4.resume.response.create.ApiV4ResponseCreateRequest
import ru.melrivel.app2.shared.repository.response.ResponseResumeRepository

class CreateResponseUseCase(
    private val repository: ResponseResumeRepository
) {
    operator fun invoke(vacancyId: Int, resumeId: Int): Completable {
        // needCreateResponse is always true for requests built here.
        return repository.createResponse(
            ApiV4ResponseCreateRequest(
                resumeId = resumeId,
                vacancyId = vacancyId,
                needCreateResponse = true
            )
        )
    }
}
