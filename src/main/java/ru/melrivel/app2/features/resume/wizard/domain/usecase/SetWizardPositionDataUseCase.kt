/*
 * Sets the draft position directly. SetWizardResumeDataUseCase, by contrast, keeps an existing
 * position over an incoming one.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository

@OpenClass
class SetWizardPositionDataUseCase(
    private val wizardResumeDataRepository: WizardResumeDataRepository
) {
    operator fun invoke(position: String?) {
        wizardResumeDataRepository.updatePosition(position)
    }
}
