/*
 * Exposes WizardResumeDataRepository's draft stream, so screens can follow the draft while the Set
 * use cases and CreateOrUpdateWizardResumeUseCase write to it.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import io.reactivex.Observable
import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResumeData
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository

@OpenClass
class SubscribeToWizardResumeChangesDataUseCase(
    private val wizardResumeDataRepository: WizardResumeDataRepository
) {

    operator fun invoke(): Observable<WizardResumeData> {
        return wizardResumeDataRepository.getResumeData()
    }
}
