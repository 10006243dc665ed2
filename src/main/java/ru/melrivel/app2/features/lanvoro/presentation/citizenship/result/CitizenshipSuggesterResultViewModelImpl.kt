/*
 * Keeps the citizenship screen state in a SavedStateHandle entry and exposes it as LiveData, so
 * writes made with updateState reach observers of state. The UI callbacks change the country or
 * the permission flag in that entry. On save, the chosen country id and flag go to the use case in
 * an IO job. On success the screen logs an analytics event, closes itself and shows a
 * confirmation. Failures go to onErrorProcess, which shows an error message, and both paths clear
 * loading.
 */
package ru.melrivel.app2.features.lanvoro.presentation.citizenship.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.resources.ResourceProvider
import motivation.LanvoRoNavigator
import usecase.GetResumeListUseCase
import viewmodel.CitizenshipSuggesterResultViewModel
import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.lanvoro.R
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import app.network3.ApiErrorParser
import messages.AutoresponseMessageSource

class CitizenshipSuggesterResultViewModelImpl(
    private val resumeId: Int,
    private val navigator: LanvoRoNavigator,
    private val interactor: GetResumeListUseCase,
    private val savedState: SavedStateHandle,
    private val resources: ResourceProvider,
    private val messageHandler: AutoresponseMessageSource
) : BaseViewModelImpl(), CitizenshipSuggesterResultViewModel {

    /**
     * getLiveData applies the initial value only when the key is absent, and updateState writes
     * under the same key, so every set is pushed to this LiveData.
     */
    private val stateLiveData: MutableLiveData<CitizenshipResultState> = savedState.getLiveData(
        key = "state_citizenship_result",
        initialValue = CitizenshipResultState(
            dataCountry = null,
            hasPermission = false,
            loading = false
        )
    )

    override val state: LiveData<CitizenshipResultState> = stateLiveData

    override fun onClickClose() {
        navigator.closeMotivator(resumeId)
    }

    override fun onCitizenshipChanged(country: DataDictionaryCountry) {
        updateState { copy(dataCountry = country) }
    }

    override fun onChangeHasPermission(permission: Boolean) {
        updateState { copy(hasPermission = permission) }
    }

    override fun onClickSave() {
        // The state is captured once, so the request and the analytics event both use the values
        // as they were at the click.
        val viewState = stateLiveData.value
        // Save does nothing until a country has been chosen.
        val citizenship = viewState?.dataCountry ?: return
        // Loading is turned on before the request and turned off on both success and failure.
        updateState { copy(loading = true) }
        ioJobWithErrorHandler(::onErrorProcess) {
            interactor.execute(
                resumeId,
                citizenship.id,
                viewState.hasPermission
            ).await()
            // The UI work runs only after the await succeeds.
            uiJob {
                analyticsTracker.sendEvent(
                    component = "CITIZENSHIP-RESULT",
                    category = "CITIZENSHIP-SELECTION_CLICK_SAVE",
                    params = mapOf(
                        "resume_id" to resumeId,
                        "source" to "MOTIVATOR-CITIZENSHIP-POPUP",
                        "citizenship" to citizenship.name,
                        "has_permission" to viewState.hasPermission
                    )
                )
                navigator.close()
                messageHandler.showMessage(
                    resources.getString(R.string.motivator_save_result_message)
                )
                updateState { copy(loading = false) }
            }
        }
    }

    /**
     * Shows the API's global error when the parser finds one, and a generic error string
     * otherwise.
     */
    private fun onErrorProcess(error: Throwable) = uiJob {
        val apiError = ApiErrorParser.parse(error)
        messageHandler.showMessage(
            apiError?.globalError ?: resources.getString(R.string.common_ui_error_too_many_requests_error),
            MessageType.ERROR
        )
        updateState { copy(loading = false) }
    }

    // Applies the change to the stored state, starting from the default state if none is saved yet
    private fun updateState(change: CitizenshipResultState.() -> CitizenshipResultState) {
        // The default built here matches the initial value given to getLiveData.
        val currentState = savedState.get<CitizenshipResultState>("state_citizenship_result")
            ?: CitizenshipResultState(
                dataCountry = null,
                hasPermission = false,
                loading = false
            )
        savedState.set("state_citizenship_result", currentState.change())
    }
}
