/*
 * A view model for a dialog that offers to enable an autoresponse for one resume. A click logs
 * analytics, raises the loading flag and starts an IO job. The job first sends a resume edit, then
 * runs the autoresponse creation scenario. Back on a UI job, a failure result goes to the error
 * scenario, and a success closes the dialog and hands the result to the navigator for tracking. A
 * throw in the IO block goes to onErrorOccurred, which shows a message. Each of these shown paths
 * clears isLoading.
 */
package ru.melrivel.app2.features.autoresponse.presentation.error

import io.reactivex.internal.operators.completable.CompletableFromSingle
import app.analytics.AnalyticsTracker
import app.autoresponse5.AutoresponseError
import app.autoresponse5.AutoresponseFailure
import app.autoresponse5.AutoresponseSuccess
import app.network3.ApiErrorParser
import app.resources.ResourceProvider
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.R
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.await
import messages.AutoresponseMessageSource
import resume.ResumeStatusUseCase
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario
import app.autoresponse6.AutoresponseNavigator

internal class HiddenFieldsAutoresponseCreateErrorDialogViewModelImpl(
    private val resumeData: AutoresponseResumeData,
    private val source: AutoresponseSource?,
    private val resumeApi: ResumeStatusUseCase,
    private val createUseCase: CreateAutoresponseForResumeScenario,
    private val messageDisplayer: AutoresponseMessageSource,
    private val resourceProvider: ResourceProvider,
    private val dialogView: AutoresponseNavigator,
    private val analytics: AnalyticsTracker,
    private val processErrorsUseCase: ProcessAutoresponseErrorsScenario,
) : ViewModel() {

    /**
     * Runs once per view model instance, so the show-page event is logged when the model is
     * created, not each time the dialog is redrawn.
     */
    init {
        sendAnalytics("AUTO-RESPONSE-VISIBILITY_SHOW_PAGE")
    }

    /**
     * Starts false and is set true only in onEnableAutoresponseClick.
     */
    val isLoading = MutableLiveData(false)

    private fun sendAnalytics(action: String) {
        // The map itself is read-only, so += builds a new map and reassigns the var. If source,
        // type or type.source is null, the event carries only resume_id. With a non-null value
        // "x", it carries resume_id and source = "x".
        var map: Map<String, Any> = mapOf("resume_id" to resumeData.resumeId)

        source?.type?.source?.let { map += "source" to it }
        analytics.logEvent("AUTO-RESPONSE-VISIBILITY", action, map)
    }

    fun onEnableAutoresponseClick() {
        sendAnalytics("AUTO-RESPONSE-VISIBILITY_CLICK_TURN-ON")
        isLoading.value = true
        // onErrorOccurred is given as the error handler for this block.
        ioJobWithErrorHandler(::onErrorOccurred) {
            // Edits the resume with only its id and four flags, all set to false
            CompletableFromSingle(
                resumeApi.api.edit(
                    ApiV4EditPartsRequest(
                        ApiV4Resume(
                            resumeData.resumeId,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null,
                            false, false, false, false,
                        )
                    )
                )
            ).await()
            // Runs only after await returns, so creation is tried only after the edit call has
            // completed.
            val result = createUseCase.invoke(
                resumeId = resumeData.resumeId,
                moderatorStatus = resumeData.moderatorStatus,
                autoresponseSource = source
            )
            // LiveData.value must be set on the main thread, so the result is handled in a UI job
            // rather than in the IO block.
            uiJob {
                when (result) {
                    is AutoresponseFailure -> processAutoresponseCreateErrors(result.errors)
                    is AutoresponseSuccess -> {
                        isLoading.value = false
                        dialogView.popBackStackTo(R.id.hiddenFieldsAutoresponseCreateErrorDialog, true)
                        dialogView.trackAutoresponse(resumeData, result.autoresponseMetadata)
                    }
                }
            }
        }
    }

    private fun onErrorOccurred(error: Throwable): Job =
        uiJob {
            isLoading.value = false
            // Uses the parsed global error text when the parser gives one. If the parser or
            // globalError yields null, the generic load-error string is shown instead.
            val errorMessage = ApiErrorParser.parse(error)?.globalError
                ?: resourceProvider.getString(R.string.common_load_data_error)
            messageDisplayer.showMessage(errorMessage, MessageType.ERROR)
        }

    /**
     * Clears loading before handing off. closeAction lets the scenario close the dialog with the
     * same back-stack call that the success branch uses.
     */
    private fun processAutoresponseCreateErrors(errors: List<AutoresponseError>) {
        uiJob {
            isLoading.value = false
            processErrorsUseCase.invoke(
                resumeData = resumeData,
                errors = errors,
                closeAction = { dialogView.popBackStackTo(R.id.hiddenFieldsAutoresponseCreateErrorDialog, true) })
        }
    }
}
