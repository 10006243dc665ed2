/*
 * Passes a resume id, a vacancy id and a success flag to
 * ShowProfileCompleteResumeDialogRepository. SubscribeToShowProfileCompleteResumeDialogUseCase
 * reads the matching stream from the same repository type.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.features.resume.wizard.domain.repository.ShowProfileCompleteResumeDialogRepository

@OpenClass
class NotifyToShowProfileCompleteResumeDialogUseCase constructor(
    private val showProfileCompleteResumeDialogRepository: ShowProfileCompleteResumeDialogRepository
) {

    operator fun invoke(resumeId: Int, vacancyId: Int, isCreateResumeSuccess: Boolean) {
        showProfileCompleteResumeDialogRepository.notifyShowProfileCompleteResumeDialog(
            resumeId,
            vacancyId,
            isCreateResumeSuccess
        )
    }
}
