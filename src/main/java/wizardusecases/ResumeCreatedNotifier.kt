package wizardusecases

import ru.melrivel.app2.features.resume.wizard.domain.repository.ShowProfileCompleteResumeDialogRepository

/**
 * A resume made by the wizard without a response: the profile screen is told to offer completing
 * it (no vacancy, -1, was responded to).
 */
class ResumeCreatedNotifier(
    private val showProfileCompleteResumeDialogRepository: ShowProfileCompleteResumeDialogRepository
) {
    fun onResumeCreated(resumeId: Int) {
        showProfileCompleteResumeDialogRepository.notifyShowProfileCompleteResumeDialog(resumeId, -1, true)
    }
}
