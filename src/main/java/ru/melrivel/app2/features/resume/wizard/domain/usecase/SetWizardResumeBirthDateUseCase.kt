/*
 * Writes the birth date into the wizard's resume draft. A null date is passed straight to
 * WizardResumeDataRepository.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository
import java.util.Date

@OpenClass
class SetWizardResumeBirthDateUseCase(
    private val wizardResumeDataRepository: WizardResumeDataRepository
) {
    operator fun invoke(date: Date?) {
        wizardResumeDataRepository.updateBirthDate(date)
    }
}
