/*
 * Drives a citizenship motivation screen. On creation it logs a show event and calls setViewed
 * from an ioJob. Confirming sets isLoading, runs the resume use case and awaits it, then on the UI
 * side logs, shows a message and navigates. A failure goes to onErrorProcess instead, so isLoading
 * is cleared on both paths. Closing logs and opens the resume.
 */
package ru.melrivel.app2.features.lanvoro.presentation.citizenship

import app.network3.ApiErrorParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.await
import messages.AutoresponseMessageSource
import motivation.ViewModelContext
import motivation.LanvoRoNavigator
import motivation.CitizenshipMotivationViewModel
import app.resources.ResourceProvider
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel
import usecases.GetResumeListUseCase

internal class CitizenshipMotivationViewModelImpl(
    private val lanvoRo: MotivationNavigationModel,
    private val motivationUseCase: GetResumeListUseCase,
    private val messageDisplay: AutoresponseMessageSource,
    private val resources: ResourceProvider,
    private val router: LanvoRoNavigator,
    viewModelContext: ViewModelContext,
   
) : BaseViewModelImpl(), CitizenshipMotivationViewModel {

    init {
        ioJob {
            trackEvent("MOTIVATOR-CITIZENSHIP_SHOW_PAGE")
            with(lanvoRo) {
                // with(lanvoRo) resolves resumeId and name against the navigation model; the
                // literal 1 is passed to setViewed unchanged.
                viewModelContext.motivationApi.setViewed(resumeId, name, 1)
            }
        }
    }

    /**
     * All three events share one category and carry the resume id.
     */
    private fun trackEvent(event: String) {
        analyticsTracker.logEvent(
            "MOTIVATOR-CITIZENSHIP",
            event,
            mapOf("resume_id" to lanvoRo.resumeId)
        )
    }

    override fun onConfirmClick() {
        isLoading.value = true
        // Anything thrown by execute or await is routed to onErrorProcess, which clears isLoading.
        ioJobWithErrorHandler(::onErrorProcess) {
            motivationUseCase.execute(
                lanvoRo.resumeId,
                1,
                resume = true
            ).await()
            uiJob {
                trackEvent("MOTIVATOR-CITIZENSHIP_CLICK_RUSSIA")
                // Raw string and destination resource ids
                messageDisplay.showMessage(resources.getString(2132017432))
                router.navigateToDestination(2131362162)
                isLoading.value = false
            }
        }
    }

    private fun onErrorProcess(exception: Throwable): Job = uiJob {
        val error = ApiErrorParser.parse(exception)
        // If the parser returns null or has no globalError, a fixed string resource is shown
        // instead.
        val errorMessage = error?.globalError ?: resources.getString(2132017428)
        messageDisplay.showMessage(errorMessage, MessageType.ERROR)
        // Success and failure navigate to the same destination id.
        router.navigateToDestination(2131362162)
        isLoading.value = false
    }

    override fun onCloseClick() {
        trackEvent("MOTIVATOR-CITIZENSHIP_CLICK_ANOTHER")
        router.navigateToResume(lanvoRo.resumeId)
    }
}
