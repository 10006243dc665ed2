/*
 * Saves the wizard's current resume draft through WizardResumeRepository and returns its resume id
 * and vacancy id. A draft without an id is created, and the returned data replaces the stored
 * draft. A draft with an id is edited.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import io.reactivex.Single
import kotlin.Pair
import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResumeData
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeRepository

@OpenClass
class CreateOrUpdateWizardResumeUseCase(
    private val wizardResumeRepository: WizardResumeRepository,
    private val wizardResumeDataRepository: WizardResumeDataRepository,
) {

    /**
     * The pair is (resume id, vacancy id), and a missing value becomes 0. For example, id 15 with
     * no vacancy gives (15, 0).
     */
    operator fun invoke(): Single<Pair<Int, Int>> {
        val wizardResumeData = wizardResumeDataRepository.getCurrentResumeData()

        // A null id takes the create branch. The created data is written back to
        // WizardResumeDataRepository, so later calls read it instead of the old draft.
        return if (wizardResumeData.id == null) {
            wizardResumeRepository
                .createResume(wizardResumeData)
                .doOnSuccess { createdResumeData: WizardResumeData ->
                    wizardResumeDataRepository.updateResumeData(createdResumeData)
                }
        } else {
            // The edit completes without a value, so the unchanged local draft is emitted for the
            // mapping below.
            wizardResumeRepository
                .editResumeParts(wizardResumeData)
                .toSingleDefault(wizardResumeData)
        }
            .map { resumeData ->
                Pair(
                    resumeData.id ?: 0,
                    resumeData.vacancyId ?: 0
                )
            }
    }
}
