/*
 * Drives the dialog that asks the user to turn on autoresponse, adding analytics and navigation to
 * the shared enable-flow base class, which receives every constructor dependency. Creation logs a
 * page-shown event chosen by the source type, and the how-it-works tap logs a click event the same
 * way before navigating. Navigation from this class goes through runOnView, which first removes
 * this dialog from the back stack. Failures end in onErrorOccurred, which clears the loading flag
 * and shows an error message.
 */
package ru.melrivel.app2.features.autoresponse.presentation.motivation

import analytics.AnalyticsEventLogger
import navigation.AutoresponseCoordinator
import resumes.ResumeListProvider
import androidx.lifecycle.MutableLiveData
import app.autoresponse6.AutoresponseNavigator
import app.network3.ApiErrorParser
import messages.AutoresponseMessageSource
import app.resources.ResourceProvider
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.autoresponse.R
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario
import ru.melrivel.app2.shared.autoresponse.presentation.base.BaseAutoresponseEnableViewModelImpl
import session.SessionHolder

class AutoresponseMotivationDialogViewModelImpl(
    resourceProvider: ResourceProvider,
    messageNotifier: AutoresponseMessageSource,
    router: ResumeListProvider,
    source: AutoresponseSource?,
    resumeData: AutoresponseResumeData?,
    createUseCase: CreateAutoresponseForResumeScenario,
    processErrorsScenario: ProcessAutoresponseErrorsScenario,
    sessionHolder: SessionHolder,
    autoresponseRouter: AutoresponseCoordinator,
    autoresponseNavigator: AutoresponseNavigator
) : BaseAutoresponseEnableViewModelImpl(
    resourceProvider, messageNotifier,
    router,
    source,
    resumeData,
    createUseCase,
    processErrorsScenario,
    sessionHolder,
    autoresponseRouter, autoresponseNavigator
) {

    /**
     * Starts as false, so no progress shows at first; in this class, hideProgress is the only
     * writer.
     */
    override val loadingLiveData = MutableLiveData(false)

    init {
        // Each banner type maps to a category and action pair, and both resume banner types share
        // one category. Any other type, or a null source, logs nothing.
        when (source?.type) {
            AutoresponseSourceType.AUTORESPONSE_AFTER_RESP_BANNER -> AnalyticsEventLogger.logEvent(
                    getAnalyticWrapper(),
                    "AUTO-RESPONSE-AFTER-RESPONSE-BANNER",
                    "AUTO-RESPONSE-AFTER-RESPONSE-BANNER_SHOW_PAGE"
                )
            AutoresponseSourceType.AUTORESPONSE_VACANCY_CONTACT_BANNER -> AnalyticsEventLogger.logEvent(
                    getAnalyticWrapper(),
                    "AUTO-RESPONSE-AFTER-CONTACT-BANNER",
                    "AUTO-RESPONSE-VACANCY-CONTACT-BANNER_SHOW_PAGE"
                )
            AutoresponseSourceType.AUTORESPONSE_AFTER_RESUME_BANNER -> AnalyticsEventLogger.logEvent(
                    getAnalyticWrapper(),
                    "AUTO-RESPONSE-AFTER-RESUME-PUBLISH-BANNER",
                    "AUTO-RESPONSE-AFTER-RESUME-PUBLISH-BANNER_SHOW_PAGE"
                )
            AutoresponseSourceType.AUTORESPONSE_AFTER_RESUME_PROMOTION_BANNER -> AnalyticsEventLogger.logEvent(
                    getAnalyticWrapper(),
                    "AUTO-RESPONSE-AFTER-RESUME-PUBLISH-BANNER",
                    "AUTO-RESPONSE-AFTER-RESUME-PROMOTION-BANNER_SHOW_PAGE"
                )
            else -> Unit
        }
    }


    /**
     * Because the dialog is popped first, the target screen replaces the dialog instead of opening
     * on top of it.
     */
    override fun runOnView(whereToNavigate: () -> Unit) {
        // leaves the current destination (given by its navigation id) before navigating on
        router.popBackStackTo(R.id.autoresponseMotivationDialog, true)
        whereToNavigate()
    }

    override fun hideProgress() {
        loadingLiveData.value = false
    }

    override fun onErrorOccurred(throwable: Throwable) {
        // Clearing the loading flag comes first, so the spinner is gone when the message appears.
        uiJob {
            hideProgress()
            val errors = ApiErrorParser.parse(throwable)
            // The parser's global error text is used when present; a null parse result or a
            // missing global error falls back to the generic infra_error string.
            val message = errors?.globalError ?: resourceProvider.getString(R.string.infra_error)
            messageShower.show(
                message,
                type = MessageType.ERROR
            )
        }
    }

    /**
     * Only three source types log a click here. The resume-promotion banner, which init logs on
     * show, has no case and logs nothing on this tap.
     */
    fun onHowItWorksClick() {
        when (source?.type) {
            AutoresponseSourceType.AUTORESPONSE_AFTER_RESP_BANNER -> AnalyticsEventLogger.logEvent(
                getAnalyticWrapper(),
                "AUTO-RESPONSE-AFTER-RESPONSE-BANNER",
                "AUTO-RESPONSE-AFTER-RESPONSE-BANNER_CLICK_HOW-WORK"
            )
            AutoresponseSourceType.AUTORESPONSE_VACANCY_CONTACT_BANNER -> AnalyticsEventLogger.logEvent(
                getAnalyticWrapper(),
                "AUTO-RESPONSE-AFTER-CONTACT-BANNER",
                "AUTO-RESPONSE-VACANCY-CONTACT-BANNER_CLICK_HOW-WORK"
            )
            AutoresponseSourceType.AUTORESPONSE_AFTER_RESUME_BANNER -> AnalyticsEventLogger.logEvent(
                getAnalyticWrapper(),
                "AUTO-RESPONSE-AFTER-RESUME-PUBLISH-BANNER",
                "AUTO-RESPONSE-AFTER-RESUME-PUBLISH-BANNER_CLICK_HOW-WORK"
            )
            else -> Unit
        }
        // Runs after the analytics event and passes on the same resume data and source, so the
        // how-it-works screen opens for the same context once the dialog is gone.
        runOnView {
            autoresponseSettings.openHowItWorks(resumeData, source)
        }
    }
}
