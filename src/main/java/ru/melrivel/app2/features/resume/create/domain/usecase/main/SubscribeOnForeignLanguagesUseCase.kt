/*
 * Exposes the repository's foreign language list stream without transformation. invoke itself does
 * not subscribe, so subscribing and disposing are left to the caller.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SubscribeOnForeignLanguagesUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<List<ForeignLanguage>> = resumeDataRepository.getForeignLanguagesObservable()
}
