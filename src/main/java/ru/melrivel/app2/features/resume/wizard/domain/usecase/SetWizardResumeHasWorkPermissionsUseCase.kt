/*
 * Writes the work-permission flag into the wizard's resume draft. The flag is a nullable Boolean,
 * so null is forwarded alongside true and false.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository

@OpenClass
class SetWizardResumeHasWorkPermissionsUseCase(
    private val wizardResumeDataRepository: WizardResumeDataRepository
) {
    operator fun invoke(hasWorkPermissions: Boolean?) {
        wizardResumeDataRepository.updateHasWorkPermissions(hasWorkPermissions)
    }
}
