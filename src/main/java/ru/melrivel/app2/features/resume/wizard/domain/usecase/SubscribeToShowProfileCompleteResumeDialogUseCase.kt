/*
 * Exposes the dialog stream from ShowProfileCompleteResumeDialogRepository, which
 * NotifyToShowProfileCompleteResumeDialogUseCase feeds. Each WizardResultData emission comes
 * straight from the repository.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import io.reactivex.Observable
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResultData
import ru.melrivel.app2.features.resume.wizard.domain.repository.ShowProfileCompleteResumeDialogRepository

class SubscribeToShowProfileCompleteResumeDialogUseCase constructor(
    private val showProfileCompleteResumeDialogRepository: ShowProfileCompleteResumeDialogRepository
) {
    operator fun invoke(): Observable<WizardResultData> {
        return showProfileCompleteResumeDialogRepository.subscribeToShowProfileCompleteResumeDialog()
    }
}
