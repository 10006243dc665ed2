/*
 * Drives the autoresponse info screen by keeping an AutoresponseInfoState in the SavedStateHandle
 * under the "state" key and exposing that entry as LiveData. When the saved state has no messages,
 * it loads banner texts from the A/B-test store. Every state change reads the current saved value,
 * or a fresh initial state, copies one or two flags and writes it back, so the other fields
 * survive. The confirm button either closes the screen when autoresponse is already on or starts
 * enabling it. Progress and errors come back through hideProgress and onErrorOccurred, and
 * analytics go through trackEvent.
 */
package ru.melrivel.app2.features.autoresponse.presentation.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.network3.ApiErrorParser
import app.resources.ResourceProvider
import autoresponse.AutoresponseInfoView
import resumes.ResumeListProvider
import kotlinx.coroutines.withContext
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.ui.mvvm.coroutines.DispatchersProvider
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.autoresponse.R
import ru.melrivel.app2.features.autoresponse.ui.info.AutoresponseInfoState
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario
import ru.melrivel.app2.shared.autoresponse.presentation.base.BaseAutoresponseEnableViewModelImpl
import ru.melrivel.app2.shared.resources.R as I18nR
import session.SessionHolder
import messages.AutoresponseMessageSource
import abtest.AbTestLoader
import app.autoresponse6.AutoresponseNavigator
import navigation.AutoresponseCoordinator

/**
 * Most collaborators pass straight to the base class; only savedStateHandle, abTestLoader and the
 * availability flag are kept here.
 */
class AutoresponseInfoViewModelImpl(
    data: AutoresponseResumeData?,
    source: AutoresponseSource?,
    val isTurnOnAutoresponseAvailable: Boolean,
    private val savedStateHandle: SavedStateHandle,
    private val abTestLoader: AbTestLoader,
    createAutoresponseUseCase: CreateAutoresponseForResumeScenario,
    autoresponseNavigator: AutoresponseNavigator,
    processAutoresponseErrors: ProcessAutoresponseErrorsScenario,
    errorHandler: ResumeListProvider,
    sessionHolder: SessionHolder,
    autoresponseSettings: AutoresponseCoordinator,
    messageNotifier: AutoresponseMessageSource,
    resourceProvider: ResourceProvider
) : BaseAutoresponseEnableViewModelImpl(
    resourceProvider,
    messageNotifier,
    errorHandler,
    source,
    data,
    createAutoresponseUseCase,
    processAutoresponseErrors,
    sessionHolder,
    autoresponseSettings,
    autoresponseNavigator
), AutoresponseInfoView {

    /**
     * This block runs before stateLiveData is initialized, because Kotlin runs initializers in
     * declaration order. A "state" entry written here therefore wins over the default that
     * stateLiveData passes to getLiveData.
     */
    init {
        // Получаем текст сообщений
        if (savedStateHandle.get<AutoresponseInfoState>("state")
                ?.messages.isNullOrEmpty()
        ) {
            // The content spinner stays on until the IO job below succeeds or onGetMessagesError
            // clears it.
            savedStateHandle["state"] =
                (savedStateHandle.get<AutoresponseInfoState>("state")
                    ?: createInitialState()).copy(
                    isLoadingContent = true
                )
            ioJobWithErrorHandler(::onGetMessagesError) {
                val bannerMessages = abTestLoader.store.getAutoresponseAfterCreateResumeDescription()
                // The fetched messages are written to the saved state on the main dispatcher.
                withContext(DispatchersProvider.Main) {
                    savedStateHandle["state"] =
                        (savedStateHandle.get<AutoresponseInfoState>("state")
                            ?: createInitialState()).copy(
                            messages = bannerMessages,
                            isLoadingContent = false
                        )
                }
            }
        }

        // The page-show event name depends on the entry point, and is_autoresponse_on is false
        // when resume data is null.
        if (source?.type == AutoresponseSourceType.AUTORESPONSE_AFTER_RESPONSE_WITH_RESUME) {
            trackEvent(
                "AUTO-RESPONSE-AFTER-RESPONSE-BANNER_SHOW_PAGE",
                mapOf("is_autoresponse_on" to (data?.isAutoresponseEnabled == true))
            )
        } else {
            trackEvent(
                "AUTO-RESPONSE-TIP_SHOW_PAGE",
                mapOf("is_autoresponse_on" to (data?.isAutoresponseEnabled == true))
            )
        }
    }

    /**
     * getLiveData returns the entry already stored by init if there is one, so createInitialState
     * only applies when nothing is stored yet.
     */
    private val stateLiveData =
        savedStateHandle.getLiveData("state", createInitialState())
    override fun getState(): LiveData<AutoresponseInfoState> =
        stateLiveData

    override fun showConfirmation() {
        // When autoresponse is already on, the button only acknowledges and closes the screen.
        if (resumeData?.isAutoresponseEnabled == true) {
            close()
            trackEvent(
                "AUTO-RESPONSE-TIP_CLICK_OK",
                mapOf()
            )
        } else {
            // In this branch is_autoresponse_on is always false, since it runs only when the flag
            // is not true.
            trackEvent(
                "AUTO-RESPONSE-TIP_CLICK_TURN-ON",
                mapOf("is_autoresponse_on" to (resumeData?.isAutoresponseEnabled == true))
            )
            // The button spinner stays on until hideProgress runs, either directly below for
            // guests or from onErrorOccurred.
            savedStateHandle["state"] =
                (savedStateHandle.get<AutoresponseInfoState>("state")
                    ?: createInitialState()).copy(
                    isButtonLoading = true
                )
            if (sessionHolder.isAuthorized())
                enableAutoresponseForAuthorized()
            else {
                // Guests are not enabled here: the notification is cancelled, the spinner is
                // cleared and the screen is closed.
                autoresponseSettings.cancelAutoresponseNotification(resumeData, source)
                hideProgress()
                close()
            }
        }
    }

    override fun runOnView(whereToNavigate: () -> Unit) {
        // Navigates to the eyecatcher destination first, then runs the caller's navigation.
        router.navigateTo(R.id.nav_autoresponse_eyecatcher, null, null, null)
        whereToNavigate.invoke()
    }

    /**
     * Appends resume_id, skipped when null or -1, and the source type name, skipped when absent.
     * Map plus replaces existing keys, so these override caller entries with the same name.
     * Example: {is_autoresponse_on=false} with resumeId 42 becomes {is_autoresponse_on=false,
     * resume_id=42, source=…}. Every event is logged under the AUTO-RESPONSE-TIP category.
     */
    @JvmName("trackTipEvent")
    fun trackEvent(event: String, params: Map<String, Any>) {
        var currentParams = params
        val resumeId = resumeData?.resumeId
        if (resumeId != null && resumeId != -1)
            currentParams += mapOf("resume_id" to resumeId)
        val sourceName = source?.type?.source
        if (sourceName != null)
            currentParams += mapOf("source" to sourceName)
        analyticsTracker.logEvent(
            "AUTO-RESPONSE-TIP",
            event,
            currentParams
        )
    }

    override fun hideProgress() {
        savedStateHandle["state"] =
            (savedStateHandle.get<AutoresponseInfoState>("state")
                ?: createInitialState()).copy(
                isButtonLoading = false
            )
    }

    /**
     * Shows the parsed global API error, or the generic technical-error string when parsing yields
     * none.
     */
    override fun onErrorOccurred(throwable: Throwable) {
        uiJob {
            hideProgress()
            messageShower.show(
                ApiErrorParser.parse(throwable)?.globalError ?: resourceProvider.getString(
                    I18nR.string.common_error_technical
                ),
                MessageType.ERROR
            )
        }
    }

    /**
     * Clears only the content spinner, so messages stay empty. A parsed API error goes to
     * apiV4Error; anything else posts the technical-error string id to errorMessage.
     */
    private fun onGetMessagesError(throwable: Throwable) =
        uiJob {
            savedStateHandle["state"] =
                (savedStateHandle.get<AutoresponseInfoState>("state")
                    ?: createInitialState()).copy(
                    isLoadingContent = false
                )
            throwable.printStackTrace()
            ApiErrorParser.parse(throwable)?.let {
                apiV4Error.value = it
            } ?: run {
                errorMessage.value = I18nR.string.common_error_technical
            }
        }

    /**
     * Turn-on is offered only when resume data says autoresponse is explicitly off and the
     * constructor flag allows it. Null resume data gives false.
     */
    fun createInitialState() = AutoresponseInfoState(
        messages = listOf(),
        isTurnOnAutoresponseAvailable = (resumeData?.isAutoresponseEnabled == false && isTurnOnAutoresponseAvailable)
    )
}
