/*
 * Saves edited experiences in a fixed order: the server update must complete before the event,
 * local save and router exit run on the UI job.
 */
package ru.melrivel.app2.features.lanvoro.presentation.experience.add

import com.willy.ratingbar.d_2
import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob

// Sends the edited experiences to the server, then stores them locally and leaves the screen
private class UpdateExperienceRequest(
    private val receiver: MotivationExperienceFragmentViewModelImpl,
    private val experiences: ArrayList<DataCvExperience>
) {
    suspend operator fun invoke() {
        val interactor = receiver.experienceInteractor
        val completable = interactor.repository.updateExperiences(
            receiver.resumeId,
            experiences.map { d_2.r(it) }
        )
        // Suspends until the server call completes; if it fails, the exception stops here and
        // nothing is saved locally.
        completable.await()

        receiver.uiJob {
            receiver.trackEvent("EDIT-RESUME-FORM-EXP_CLICK_SUBMIT")
            receiver.saveExperiencesUseCase.repository.saveExperiences(experiences)
            receiver.router.exit()
        }
    }
}
