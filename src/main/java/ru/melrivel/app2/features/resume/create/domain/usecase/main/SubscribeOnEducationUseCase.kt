/*
 * Gives subscribers the repository's education list stream directly. Nothing is filtered, mapped
 * or scheduled here, so the repository decides emission timing and threading.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

@OpenClass
class SubscribeOnEducationUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<List<DataEducation>> = resumeDataRepository.getEducation()
}
