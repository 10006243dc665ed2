package ru.melrivel.app2.features.autoresponse.presentation.error

import app.analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.autoresponse5.AutoresponseFailure
import app.autoresponse5.AutoresponseSuccess
import kotlinx.coroutines.rx2.await
import messages.AutoresponseMessageSource as MessageNotifier
import app.autoresponse6.AutoresponseNavigator
import app.network3.ApiErrorParser
import app.resources.ResourceProvider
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
    private val messenger: MessageNotifier,
    private val resourceProvider: ResourceProvider,
    private val navigator: AutoresponseNavigator,
    private val analytics: AnalyticsTracker,
    private val publishUseCase: ProcessAutoresponseErrorsScenario
) : ViewModel() {

    val loading = MutableLiveData(false)

    init {
        // This runs once per view model instance, so the show event is not logged again while the
        // same instance is reused.
        logEvent(AnalyticsEvent.SHOW_PAGE)
    }

    fun onPublishClick() {
        logEvent(AnalyticsEvent.CLICK_PUBLISH)
        // Both result branches set this back to false.
        loading.value = true
        ioJobWithErrorHandler(::onErrorOccurred) {
            // Publishing has to finish before the autoresponse is created. If await throws,
            // creation is skipped and the error goes to onErrorOccurred.
            repository.resumeRepository.publishResume(resumeData.resumeId, null).await()
            val createResult = createUseCase(
                resumeId = resumeData.resumeId,
                moderatorStatus = resumeData.moderatorStatus,
                source = source
            )
            uiJob {
                when (createResult) {
                    is AutoresponseFailure -> uiJob {
                        loading.value = false
                        // Failures from creation go to the error scenario, and the message is
                        // shown only once its setup calls onSetupFinished.
                        publishUseCase(
                            resume = resumeData,
                            failures = createResult.errors,
                            source = source,
                            onSetupFinished = { navigator.showMessage(2131361998) }
                        )
                    }
                    is AutoresponseSuccess -> {
                        loading.value = false
                        navigator.showMessage(2131361998)
                        // The metadata is rebuilt from the result's source and criteriaId, with
                        // withSupportVacancy always set to true for the result screen.
                        val resultMetadata = AutoresponseMetadata(
                            source = createResult.metadata.source,
                            criteriaId = createResult.metadata.criteriaId,
                            withSupportVacancy = true
                        )
                        navigator.openResult(resumeData, resultMetadata)
                    }
                }
            }
        }
    }

    private fun onErrorOccurred(error: Throwable) = uiJob {
        val errorResponse = ApiErrorParser.parse(error)
        // If the parser returns null or no globalError, the generic resource string is shown
        // instead.
        val errorMessage = errorResponse?.globalError
            ?: resourceProvider.getString(2132017653)
        messenger.show(message = errorMessage, type = MessageType.ERROR)
    }

    private fun logEvent(action: String) {
        // The source pair is added only when source, its type and type.source are all non-null.
        // For example, resume id 42 with a null source gives {"resume_id"=42}.
        val argsList = listOf(
            "resume_id" to resumeData.resumeId,
            source?.type?.source?.let { "source" to it }
        ).mapNotNull { it }.toMap()
        analytics.track(category = AnalyticsCategory, action = action, args = argsList)
    }

    private companion object AnalyticsEvent {
        private const val AnalyticsCategory = "AUTO-RESPONSE-PUBLICATION"

        /**
         * This resolves to "AUTO-RESPONSE-PUBLICATION_SHOW_PAGE".
         */
        const val SHOW_PAGE = "${AnalyticsCategory}_SHOW_PAGE"
        const val CLICK_PUBLISH = "${AnalyticsCategory}_CLICK_PUBLISH"
    }
}
