/*
 * Writes the chosen citizenship country into the wizard's resume draft. A null value is forwarded
 * unchanged, so WizardResumeDataRepository decides what null means for the draft.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository

@OpenClass
class SetWizardCitizenshipDataUseCase(
    private val wizardResumeDataRepository: WizardResumeDataRepository
) {
    operator fun invoke(citizenship: DataDictionaryCountry?) {
        wizardResumeDataRepository.updateCitizenship(citizenship)
    }
}
