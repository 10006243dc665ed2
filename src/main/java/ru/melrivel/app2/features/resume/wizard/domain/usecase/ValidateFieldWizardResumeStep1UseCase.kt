/*
 * Asks WizardResumeRepository to validate the first wizard step's name fields and returns the
 * resulting WizardResumeData as a Single.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResumeData
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeRepository

@OpenClass
class ValidateFieldWizardResumeStep1UseCase(
    private val wizardResumeRepository: WizardResumeRepository
) {
    operator fun invoke(name: String, lastName: String?, middleName: String?, id: Int?)
            : Single<WizardResumeData> {
        // Empty or blank optional names become null, so "" and "  " are sent the same as an absent
        // value. Name is passed unchanged even when blank.
        return wizardResumeRepository.step1ValidateFields(
            name,
            if (lastName.isNullOrBlank()) null else lastName,
            if (middleName.isNullOrBlank()) null else middleName,
            id
        )
    }
}
