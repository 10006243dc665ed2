/*
 * Returns the repository's driver licence Observable unmodified. Subscribers get
 * ResumeDriverLicenceData as the repository emits it, since no scheduler is applied here.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SubscribeOnDriverLicenseUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<ResumeDriverLicenceData> = resumeDataRepository.getDriverLicence()
}
