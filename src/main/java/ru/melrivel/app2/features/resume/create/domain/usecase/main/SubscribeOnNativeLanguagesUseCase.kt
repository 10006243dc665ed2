/*
 * Returns the repository's native language stream, in which each item is wrapped in an Optional
 * because RxJava 2 observables cannot emit null. An empty Optional stands for the absent value.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import java.util.Optional
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SubscribeOnNativeLanguagesUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<Optional<NativeLanguage>> =
        resumeDataRepository.getNativeLanguageObservable()
}
