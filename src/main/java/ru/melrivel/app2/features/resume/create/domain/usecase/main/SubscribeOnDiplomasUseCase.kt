/*
 * Hands out the repository's diploma list stream unchanged. Subscribers receive whole
 * List<ResumeDiploma> values, not single diplomas.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SubscribeOnDiplomasUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<List<ResumeDiploma>> = resumeDataRepository.getDiplomasObservable()
}
