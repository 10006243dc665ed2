/*
 * Merges incoming resume fields into the stored wizard draft and saves the merged copy. Fields not
 * listed in the copy, such as id, keep their stored values.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResumeData
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository

@OpenClass
class SetWizardResumeDataUseCase(
    private val wizardResumeDataRepository: WizardResumeDataRepository
) {

    operator fun invoke(wizardResumeData: WizardResumeData) {
        val oldData = wizardResumeDataRepository.getCurrentResumeData()
        wizardResumeDataRepository.updateResumeData(
            with(oldData) {
                // Name, phone and email always take the incoming values, even null. VacancyId,
                // birthAt and region keep the old value only when the incoming one is null.
                // Position works the other way round: old "Driver" with incoming "Cook" stays
                // "Driver", and the incoming value is used only when the old one is null.
                copy(
                    vacancyId = wizardResumeData.vacancyId ?: vacancyId,
                    fullName = wizardResumeData.fullName,
                    phone = wizardResumeData.phone,
                    email = wizardResumeData.email,
                    birthAt = wizardResumeData.birthAt ?: birthAt,
                    position = position ?: wizardResumeData.position,
                    region = wizardResumeData.region ?: region,
                )
            }
        )
    }
}
