package ru.melrivel.app2.features.resume.wizard.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResultData

/**
 * Saves the wizard's draft on the server (creates the resume, or edits the one already made) and
 * tells which resume it is and which vacancy the run responds to: -1 when none.
 */
class WizardResumeDataUseCase(
    private val createOrUpdateWizardResumeUseCase: CreateOrUpdateWizardResumeUseCase
) {
    fun execute(): Single<WizardResultData> = createOrUpdateWizardResumeUseCase()
        .map { (resumeId, vacancyId) ->
            val respondTo = vacancyId.takeIf { it > 0 }
            WizardResultData(
                resumeId = resumeId,
                vacancyId = respondTo ?: -1,
                publishAndResponse = respondTo != null
            )
        }
}
