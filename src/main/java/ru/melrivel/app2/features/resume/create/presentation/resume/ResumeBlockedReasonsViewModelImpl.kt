/*
 * Loads the reasons a resume is blocked and exposes them as observable screen state. Creating the
 * model starts the load for resumeId through repository.tokenSource. Success stores the returned
 * reasons, while failure shows an error message and stores an empty list. Either way isLoading
 * ends false. refresh does not reload; it passes the external page constant to the custom tabs use
 * case.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import androidx.lifecycle.ViewModel
import ru.melrivel.app2.shared.usecase.browser.LaunchCustomTabsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.mappers.TokenMapper
import messages.AutoresponseMessageSource
import messages.AutoresponseMessageSource as MessageNotifier
import app.network3.ApiErrorParser
import app.resume.ResumeBlockedReasonsUIState
import app.resume.StatefulScreen
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJobWithErrorHandler
import ru.melrivel.app2.features.resume.create.R

private const val VERIFICATION_UNAVAILABLE_STATE_EXTERNAL_URL = "https://www.jobsite.example/info/#resume"

internal class ResumeBlockedReasonsViewModelImpl(
    private val resumeId: Int,
    private val repository: TokenMapper,
    private val notifier: MessageNotifier,
    private val resourceMessenger: AutoresponseMessageSource,
    private val dependency: LaunchCustomTabsUseCase,
) : ViewModel(), StatefulScreen {

    /**
     * Starts as loading with no reasons, so observers see a loading screen until the init job
     * finishes.
     */
    private val uiState = MutableStateFlow(ResumeBlockedReasonsUIState(
        isLoading = true,
        reasons = emptyList()
    ))

    override fun getState(): StateFlow<ResumeBlockedReasonsUIState> = uiState

    init {
        uiJobWithErrorHandler(::onLoadReasonsError) {
            val result = repository.tokenSource.getBlockedReasonsUseCase(resumeId)
            // copy keeps any other state fields and only ends loading.
            uiState.value = uiState.value.copy(
                isLoading = false,
                reasons = result
            )
        }
    }

    private fun onLoadReasonsError(throwable: Throwable) {
        // A server-supplied message is shown when the parser finds one; otherwise the generic
        // load_failed text is shown.
        val globalError = ApiErrorParser.parse(throwable)?.globalError
        if (globalError != null) {
            notifier.show(globalError, MessageType.ERROR)
        } else {
            resourceMessenger.show(R.string.load_failed, MessageType.ERROR)
        }

        // Clears the list so a failed load never leaves stale reasons or a stuck spinner.
        uiState.value = uiState.value.copy(
            isLoading = false,
            reasons = emptyList()
        )
    }

    override fun refresh() {
        // Opens the help page about resume requirements
        dependency(VERIFICATION_UNAVAILABLE_STATE_EXTERNAL_URL, 2131099926)
    }
}
