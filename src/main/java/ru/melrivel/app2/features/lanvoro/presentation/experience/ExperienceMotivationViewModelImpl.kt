/*
 * Drives the experience motivator screen from navigation arguments in the SavedStateHandle.
 * Creation logs a show event and calls setViewed off the main thread. The no-experience button
 * calls setViewed again, then navigates, shows a toast naming the position and logs a click. The
 * add button opens the resume instead.
 */
package ru.melrivel.app2.features.lanvoro.presentation.experience

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import ko.MotivationNavigationArgs
import viewmodel.ExperienceMotivationViewModel
import motivation.LanvoRoNavigator
import messages.AutoresponseMessageSource
import app.resources.ResourceProvider
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.lanvoro.R
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel
import ru.melrivel.app2.shared.lanvoro.domain.models.LanvoRoData
import motivation.ViewModelContext

internal class ExperienceMotivationViewModelImpl(
    savedStateHandle: SavedStateHandle,
    private val useCase: ViewModelContext,
    private val resumeNavigator: LanvoRoNavigator,
    private val messageHandler: AutoresponseMessageSource,
    private val resourceProvider: ResourceProvider
) : BaseViewModelImpl(), ExperienceMotivationViewModel {

    val navigationModel: MotivationNavigationModel =
        MotivationNavigationArgs.from(savedStateHandle).navigationModel
    private val resumeLiveData = MutableLiveData(navigationModel.resumeData)

    init {
        // Tracking and then setViewed run off the main thread as soon as the view model is built.
        ioJob {
            trackEvent("MOTIVATOR-EXPERIENCE_SHOW_PAGE")
            useCase.motivationApi.setViewed(navigationModel.resumeId, navigationModel.name, 1)
        }
    }

    // Sends an analytics event, attaching the resume id only when it is positive
    private fun trackEvent(event: String) {
        val resumeId = navigationModel.resumeId.takeIf { it > 0 }
        // Example: resume id 42 gives the map resume_id to 42, while 0 or a negative id gives an
        // empty map.
        trackEvent(
            event,
            "",
            emptyMap<String, Any>() + (resumeId?.let { mapOf("resume_id" to it) } ?: emptyMap())
        )
    }

    fun onNoExperienceClick() {
        ioJob {
            useCase.motivationApi.setViewed(navigationModel.resumeId, navigationModel.name, 100)
            // Reached only if setViewed returns without throwing, so navigation and the toast
            // follow the server call.
            uiJob {
                resumeNavigator.navigateToDestination(R.id.motivationExperienceFragment)
                // A null resume data or position becomes an empty string in the toast.
                val jobPosition = navigationModel.resumeData?.position.orEmpty()
                messageHandler.showMessage(resourceProvider.getFormattedString(R.string.toast_no_experience_info, jobPosition))
                trackEvent("MOTIVATOR-EXPERIENCE_CLICK_NO-EXPERIENCE")
            }
        }
    }

    fun onAddExperienceClick() {
        // The motivator's own add and list screens are out of the build; the resume holds the
        // experience editor.
        resumeNavigator.navigateToResume(navigationModel.resumeId)
        // Unlike the no-experience path, this runs directly, with no IO job and no setViewed call.
        trackEvent("MOTIVATOR-EXPERIENCE_CLICK_ADD-EXPERIENCE")
    }

    override val resumeData: LiveData<LanvoRoData?> get() = resumeLiveData
}
