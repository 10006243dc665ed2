/*
 * Exposes the repository's stream of additional-information strings as is. Each call returns the
 * repository's Observable without subscribing to it.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SubscribeOnAdditionalInformationUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<String> = resumeDataRepository.getAdditionalInformationObservable()
}
