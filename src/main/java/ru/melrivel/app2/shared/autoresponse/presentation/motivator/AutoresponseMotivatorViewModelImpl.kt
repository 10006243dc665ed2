/*
 * Backs a screen that offers to create an automatic response for a resume: it logs a page-show
 * event when built, opens tracking directly on banner action, and creates the autoresponse on
 * click. Creation runs in an IO job, then its result is handled in a UI job, where success
 * navigates with the returned metadata and failure goes to the error scenario. The loading flag is
 * raised before the request and lowered after either outcome or an error.
 */
package ru.melrivel.app2.shared.autoresponse.presentation.motivator

import analytics.AnalyticsEventLogger
import app.network3.ApiErrorParser
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.autoresponse.R
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario
import app.autoresponse6.AutoresponseNavigator
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import app.autoresponse5.AutoresponseFailure
import app.autoresponse5.AutoresponseSuccess
import navigation2.AutoresponseMotivatorViewModel

internal class AutoresponseMotivatorViewModelImpl(
    private val resumeData: AutoresponseResumeData,
    private val source: AutoresponseSource,
    private val requestUseCase: CreateAutoresponseForResumeScenario,
    private val createUseCase: ProcessAutoresponseErrorsScenario,
    private val router: AutoresponseNavigator
) : BaseViewModelImpl(), AutoresponseMotivatorViewModel {

    /**
     * Runs once per instance, so the show event is logged each time the view model is created.
     */
    init {
        AnalyticsEventLogger.logEvent(
            analyticWrapper,
            screenName = "AutoresponseMotivatorFragment",
            event = "AUTO-RESPONSE-RESUME-CREATION-BANNER_SHOW_PAGE"
        )
    }

    override fun navigateToAutoresponse() {
        // Here the metadata carries only the source, with both other fields null; the success path
        // instead passes the metadata returned by the request.
        router.trackAutoresponse(
            resumeData,
            AutoresponseMetadata(source, null, null)
        )
    }

    override fun onBannerAction() {
        navigateToAutoresponse()
    }

    override fun onCreateAutoresponseClick() {
        // Set with value because this runs on the main thread; the error handler uses postValue
        // since it may run on a background thread.
        loadingLiveData.value = true

        ioJobWithErrorHandler(
            onError = { throwable ->
                loadingLiveData.postValue(false)

                val errorMessage = ApiErrorParser.parse(throwable)
                if (errorMessage != null) {
                    // A message parsed from the API error wins; otherwise the generic
                    // loading-failed string resource is shown.
                    apiV4Error.postValue(errorMessage)
                } else {
                    getErrorMessage().postValue(R.string.notification_loading_failed)
                }
            }
        ) {
            val result = requestUseCase(resumeData.resumeId, resumeData.moderatorStatus, source)
            // The result is handled on the UI thread so navigation and the direct value assignment
            // below happen there.
            uiJob {
                when(result) {
                    is AutoresponseSuccess -> {
                        router.trackAutoresponse(
                            resumeData,
                            result.autoresponseMetadata,
                        )
                    }
                    is AutoresponseFailure -> {
                        createUseCase.invoke(
                            resumeData,
                            result.errors,
                            source
                        )
                    }
                }
                // Cleared after either branch, so the flag drops for both success and failure.
                loadingLiveData.value = false
            }
        }
    }
}
