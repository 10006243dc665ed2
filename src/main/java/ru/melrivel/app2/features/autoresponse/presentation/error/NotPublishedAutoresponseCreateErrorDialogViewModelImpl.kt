/*
 * Drives the dialog shown when an autoresponse can't be created for an unpublished resume.
 * Construction logs a page-show event. A publish click republishes the resume on an IO job,
 * retries autoresponse creation, then switches to the UI job: a failure goes to the
 * error-processing scenario, and a success closes the dialog and tracks the new autoresponse. Any
 * thrown error, including a failed republish, goes to onErrorOccurred, which clears loading and
 * shows a message.
 */
package ru.melrivel.app2.features.autoresponse.presentation.error

import app.analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.autoresponse5.AutoresponseFailure
import app.autoresponse5.AutoresponseSuccess
import kotlinx.coroutines.rx2.await
import messages.AutoresponseMessageSource
import app.autoresponse6.AutoresponseNavigator
import app.network3.ApiErrorParser
import app.resources.ResourceProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4RepublishRequest
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.DeleteResumeUseCase
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario

internal class NotPublishedAutoresponseCreateErrorDialogViewModelImpl(
    private val resumeData: AutoresponseResumeData,
    private val source: AutoresponseSource?,
    private val repository: DeleteResumeUseCase,
    private val createUseCase: CreateAutoresponseForResumeScenario,
    private val messenger: AutoresponseMessageSource,
    private val resourceProvider: ResourceProvider,
    private val navigator: AutoresponseNavigator,
    private val analytics: AnalyticsTracker,
    private val publishUseCase: ProcessAutoresponseErrorsScenario
) : ViewModel() {

    /**
     * Set true on the click and reset to false by each outcome: failure, success or a thrown
     * error.
     */
    val loading = MutableLiveData(false)

    init {
        // Runs once per instance, before any click can happen.
        logEvent(AnalyticsEvent.SHOW_PAGE)
    }

    fun onPublishClick() {
        logEvent(AnalyticsEvent.CLICK_PUBLISH)
        loading.value = true
        ioJobWithErrorHandler(::onErrorOccurred) {
            // await suspends until the Rx call finishes; if it errors, the exception skips
            // creation and reaches onErrorOccurred.
            repository.resumeRepository.republish(ApiV4RepublishRequest(resumeData.resumeId)).await()
            val createResult = createUseCase(
                resumeId = resumeData.resumeId,
                moderatorStatus = resumeData.moderatorStatus,
                autoresponseSource = source
            )
            uiJob {
                when (createResult) {
                    is AutoresponseFailure -> uiJob {
                        // Loading is cleared before the errors are handed over; the close action
                        // pops back through this dialog, since the inclusive flag is true.
                        loading.value = false
                        publishUseCase(
                            resumeData = resumeData,
                            errors = createResult.errors,
                            source = source,
                            closeAction = { navigator.popBackStackTo(R.id.notPublishedAutoresponseCreateErrorDialog, true) }
                        )
                    }
                    is AutoresponseSuccess -> {
                        loading.value = false
                        // The inclusive pop removes this dialog before the new autoresponse is
                        // tracked.
                        navigator.popBackStackTo(R.id.notPublishedAutoresponseCreateErrorDialog, true)
                        // Keeps the returned source and criteriaId but sets isResumeWasPublished
                        // to true, because this branch runs only after the republish succeeded.
                        val resultMetadata = AutoresponseMetadata(
                            source = createResult.autoresponseMetadata.source,
                            criteriaId = createResult.autoresponseMetadata.criteriaId,
                            isResumeWasPublished = true
                        )
                        navigator.trackAutoresponse(resumeData, resultMetadata)
                    }
                }
            }
        }
    }

    private fun onErrorOccurred(error: Throwable) = uiJob {
        loading.value = false
        val errorResponse = ApiErrorParser.parse(error)
        // A null parse result or a missing global error falls back to the generic load-error
        // string.
        val errorMessage = errorResponse?.globalError
            ?: resourceProvider.getString(R.string.common_load_data_error)
        messenger.show(text = errorMessage, type = MessageType.ERROR)
    }

    private fun logEvent(action: String) {
        // resume_id is always sent; source is added only when source, its type and that type's
        // source are all non-null. With a null source the map holds only resume_id.
        val argsList = listOf(
            "resume_id" to resumeData.resumeId,
            source?.type?.source?.let { "source" to it }
        ).mapNotNull { it }.toMap()
        analytics.logEvent(AnalyticsCategory, action, argsList)
    }

    private companion object AnalyticsEvent {
        private const val AnalyticsCategory = "AUTO-RESPONSE-PUBLICATION"

        /**
         * Each event name is the category plus a suffix, for example
         * AUTO-RESPONSE-PUBLICATION_SHOW_PAGE.
         */
        const val SHOW_PAGE = "${AnalyticsCategory}_SHOW_PAGE"
        const val CLICK_PUBLISH = "${AnalyticsCategory}_CLICK_PUBLISH"
    }
}
