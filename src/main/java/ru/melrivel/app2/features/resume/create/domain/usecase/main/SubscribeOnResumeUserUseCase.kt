/*
 * Returns the repository's ResumeUserData stream unchanged, so presentation code can react to user
 * data. This class adds no mapping, filtering or scheduling.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeUserData
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SubscribeOnResumeUserUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<ResumeUserData> = resumeDataRepository.getResumeUser()
}
