/*
 * Exposes the resume id stream. Ids arrive wrapped in Optional because RxJava 2 forbids null
 * items, so an empty Optional means there is no id.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import java.util.Optional
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SubscribeOnResumeIdUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<Optional<Int>> = resumeDataRepository.getResumeIdObservable()
}
