/*
 * Returns the repository's published-flag stream directly. Subscribers receive Boolean values with
 * no mapping or threading applied here.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SubscribeOnResumePublishedUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<Boolean> =
        resumeDataRepository.getPublished()
}
