/*
 * Backs one resume card in a profile list. Each click handler logs an analytics event for the
 * resume, then navigates through resumeNavigator, starts a background job or changes the
 * autoresponse switch. Edit, update and publish actions first go through checkUserSpammer, which
 * fetches the user's status in an io job, holds isLoading up while waiting, and runs the action
 * only for users who are not flagged. Background work runs in ioJob or ioJobWithErrorHandler
 * blocks and returns through uiJob before writing LiveData with value; the onError handlers either
 * wrap their writes in uiJob or use postValue. The switch state lives in isAutoresponseEnabled,
 * and one-shot requests to the view go out through the SingleLiveEvent fields.
 */
package ru.melrivel.app2.features.profile.presentation.items

import app.analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import source.holders.AutoresponseNotifier
import app.resume.completion.ResumeCompletenessCalculator
import app.autoresponse6.AutoresponseEvents
import app.holders.VacancyHolder
import io.reactivex.Completable
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.await
import model.Limit
import limits.LimitProvider
import messages.AutoresponseMessageSource
import messages.AutoresponseMessageSource as MessageNotifier
import autoresponse5.AutoresponseView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import phone.ClientWrapper
import publish.ResumePublisher
import publish.ResumeRepublisher
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import app.resources.ResourceProvider
import ru.melrivel.app2.features.profile.R
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.limits.LimitType
import ru.melrivel.app2.components.models.resume.ResumeInfo
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.DisableAutoresponseScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.resume.domain.models.ResumeDestination
import abtest.AbTestSettingHolder
import viewmodel.ItemProfileResumeViewModel

/**
 * Holds one ResumeInfo snapshot that is never reassigned, so fields such as isEnabledAutoresponse
 * and moderatorStatus are read as they were at construction; only isAutoresponseEnabled follows
 * later changes made through this view model.
 */
@Suppress("LongParameterList")
class ItemProfileResumeViewModelImpl(
    private val dataResume: ResumeInfo,
    private val analyticScreenName: String,
    private val resumeRepository: ResumeRepository,
    private val updateResumeUseCase: ResumeRepublisher,
    private val profileUpdater: AutoresponseNotifier,
    private val publishResumeUseCase: ResumePublisher,
    private val messageShower: AutoresponseMessageSource,
    private val soltaRa: ClientWrapper,
    private val configProvider: ResourceProvider,
    private val resumeNavigator: AutoresponseView,
    private val messageProvider: MessageNotifier,
    private val autoresponseSettingsUseCase: CreateAutoresponseForResumeScenario,
    private val autoresponseStatusUseCase: DisableAutoresponseScenario,
    completenessCalculator: ResumeCompletenessCalculator,
    private val autoresponseDisableUseCase: ProcessAutoresponseErrorsScenario,
    private val spammerRepository: AbTestSettingHolder,
    private val spammerCheckService: VacancyHolder,
    private val limitProvider: LimitProvider
) : ViewModel(), ItemProfileResumeViewModel, KoinComponent {

    /**
     * Resolved through Koin's inject delegate on first use rather than passed in the constructor
     * like the other collaborators.
     */
    private val analytics: AnalyticsTracker by inject()

    /**
     * Shared by the spammer check, draft loading, update and publish flows, so each of them sets
     * it and clears it again on its own.
     */
    override val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    override val isLoadingAutoresponse: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Seeded once from the snapshot, and false when the resume or its flag is null. From then on
     * it is the value the toggle handler compares against and that the create, disable and cancel
     * paths rewrite.
     */
    override val isAutoresponseEnabled: MutableLiveData<Boolean> by lazy {
        MutableLiveData(dataResume.resume?.isEnabledAutoresponse ?: false)
    }

    override val errorEvent: SingleLiveEvent<String> = SingleLiveEvent()
    override val successEvent: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Fired when an unlimited resume is switched off; the actual disabling waits for
     * onDisableAutoresponseConfirmed.
     */
    override val showSettingsEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Both limit events carry the CAREER_ASSISTANT limit when a limited resume tries to turn
     * autoresponse off or on.
     */
    override val disableLimitEvent: SingleLiveEvent<Limit> = SingleLiveEvent()
    override val enableLimitEvent: SingleLiveEvent<Limit> = SingleLiveEvent()

    /**
     * Computed once from the resume at construction and not recalculated anywhere in this class.
     */
    override val autoresponseState = MutableLiveData(
        completenessCalculator.calculateCompletion(dataResume.resume)
    )

    override fun onCompleteResumeClick() {
        // A null isDraft counts as not a draft, so it logs the plain resume action.
        val eventAction =
            if (dataResume.isDraft == true) {
                "RESUME-PREVIEW_CLICK_DRAFT-RESUME"
            } else {
                "RESUME-PREVIEW_CLICK_RESUME"
            }
        val eventData = mapOf("resume_id" to dataResume.id)
        analytics.logEvent(analyticScreenName, eventAction, eventData)
        checkUserSpammer { onEditResumeClick(dataResume) }
    }

    override fun onUpdateResume() {
        analytics.logEvent(
            analyticScreenName,
            "RESUME-PREVIEW_CLICK_UPDATE",
            mapOf("resume_id" to dataResume.id)
        )
        analytics.logScreenEvent(analyticScreenName, "tapResume_refresh")

        // The update runs only after the spammer check passes. The Boolean passed to the success
        // lambda is spammerRepository.isFeatureEnabled(), read on the UI side after the call
        // completes.
        callUpdateWithCheckSpammers(dataResume.id, updateResumeUseCase::invoke) { withAutoresponse ->
            messageShower.show(R.string.resume_update_success)
            if (withAutoresponse) {
                // Passes the snapshot's isEnabledAutoresponse, not the current value of
                // isAutoresponseEnabled.
                resumeNavigator.onResumeSelected(
                    AutoresponseResumeData(
                        resumeId = dataResume.id,
                        moderatorStatus = dataResume.resume?.moderatorStatus,
                        isAutoresponseEnabled = dataResume.resume?.isEnabledAutoresponse
                    )
                )
            }
        }
    }

    override fun onAutoresponseTipClick() {
        val eventData = mapOf("resume_id" to dataResume.id)
        analytics.logEvent(analyticScreenName, "RESUME-PREVIEW_CLICK_AUTO-RESPONSE-TIP", eventData)
        val resume = dataResume.resume
        // Opens settings only when both the resume and its id are present; otherwise the click is
        // only logged.
        resume?.id?.let {
            val autoresponseData = AutoresponseResumeData(
                resumeId = it.toInt(),
                moderatorStatus = resume?.moderatorStatus,
                isAutoresponseEnabled = isAutoresponseEnabled.value ?: false
            )
            resumeNavigator.openResumeSettings(autoresponseData)
        }
    }

    override fun onResumeClick() {
        analytics.logEvent(analyticScreenName, "RESUME-PREVIEW_CLICK_RESUME", mapOf("resume_id" to dataResume.id))
        checkUserSpammer { onEditResumeClick(dataResume) }
    }

    /**
     * Drafts are fetched in full from resumeRepository before the wizard opens. Non-drafts go
     * straight to showCounter with just the id. isLoading is cleared on every path, including the
     * error path, which uses postValue.
     */
    private fun onEditResumeClick(item: ResumeInfo) {
        val id = item.id
        if (item.isDraft == true) {
            isLoading.value = true
            ioJobWithErrorHandler(
                onError = { isLoading.postValue(false) },
                block = {
                    val resume = resumeRepository.getResume(id)
                    uiJob {
                        isLoading.value = false
                        resumeNavigator.openResumeWizard(resume)
                    }
                }
            )
        } else {
            resumeNavigator.showCounter(id)
            isLoading.value = false
        }
    }

    /**
     * This handler and the two after it each send one logEvent and one logScreenEvent, then hand
     * only the resume id to a navigator call.
     */
    override fun onViewsClick() {
        analytics.logEvent(analyticScreenName, "RESUME-PREVIEW_CLICK_VIEWS", mapOf("resume_id" to dataResume.id))
        analytics.logScreenEvent(analyticScreenName, "tapViews_resumeSnippet")
        resumeNavigator.showErrorCode(dataResume.id)
    }

    override fun onResponsesClick() {
        analytics.logEvent(analyticScreenName, "RESUME-PREVIEW_CLICK_RESPONSES", mapOf("resume_id" to dataResume.id))
        analytics.logScreenEvent(analyticScreenName, "tapResponses_resumeSnippet")
        resumeNavigator.setSelectedPosition(dataResume.id)
    }

    override fun onVacanciesClick() {
        analytics.logEvent(analyticScreenName, "RESUME-PREVIEW_CLICK_VACANCIES", mapOf("resume_id" to dataResume.id))
        analytics.logScreenEvent(analyticScreenName, "tapVacancies_resumeSnippet")
        resumeNavigator.showResponsesCount(dataResume.id)
    }

    /**
     * Example: switching on while isAutoresponseLimited is true sends the limit through
     * enableLimitEvent and forces the switch back to false. Switching on an unlimited resume that
     * has an id raises isLoadingAutoresponse, runs the create scenario, and sets the switch to
     * true only after it succeeds.
     */
    override fun onAutoresponseToggled(autoresponseState: Boolean) {
        // Drops events that repeat the current state, so setting the switch from code does not
        // start a second request.
        if (autoresponseState == isAutoresponseEnabled.value) return

        analytics.logEvent(
            analyticScreenName,
            "RESUME-PREVIEW_CLICK_AUTO-RESPONSE-BUTTON",
            mapOf(
                "source" to AutoresponseSourceType.AUTORESPONSE_RESUME_LIST.source,
                "resume_id" to dataResume.id,
                "is_autoresponse_on" to autoresponseState
            )
        )

        val resume = dataResume.resume
        // A null resume or a null flag counts as not limited.
        val isResumeLimited = resume?.isAutoresponseLimited == true
        if (autoresponseState) {
            if (isResumeLimited) {
                enableLimitEvent.value = limitProvider.repository.getLimit(LimitType.CAREER_ASSISTANT)
                isAutoresponseEnabled.value = false
            } else if (resume != null) {
                // When the resume id is null, nothing is started and the switch value is left
                // unchanged.
                resume.id?.let { resumeId ->
                    val id = resumeId.toInt()
                    isLoadingAutoresponse.value = true

                    ioJobWithErrorHandler(
                        onError = ::onCreateAutoresponseError,
                        block = {
                            autoresponseSettingsUseCase(id)
                            runCatching { profileUpdater.refresh() }
                            uiJob {
                                isLoadingAutoresponse.value = false
                                isAutoresponseEnabled.value = true
                            }
                        }
                    )
                }
            }
        } else if (isResumeLimited) {
            // Switching off a limited resume only emits the limit and leaves isAutoresponseEnabled
            // untouched.
            disableLimitEvent.value = limitProvider.repository.getLimit(LimitType.CAREER_ASSISTANT)
        } else if (resume != null && resume.id != null) {
            // Emitted only for a resume with an id; a missing resume or id makes switching off do
            // nothing.
            showSettingsEvent.postValue(Unit)
        }
    }

    /**
     * Rolls the switch back to false after a failed create; the write is wrapped in uiJob so it
     * can use value.
     */
    private fun onCreateAutoresponseError(error: Throwable): Job = uiJob {
        isLoadingAutoresponse.value = false
        isAutoresponseEnabled.value = false
    }

    /**
     * Rolls back to true after a failed disable, using postValue instead of a uiJob hop.
     */
    private fun onAutoresponseDisableError(error: Throwable) {
        isLoadingAutoresponse.postValue(false)
        isAutoresponseEnabled.postValue(true)
    }

    /**
     * Logged under the fixed turn-off category rather than analyticScreenName. After loading is
     * raised, the disable scenario runs for the resume id and the switch ends false on success,
     * while the error handler restores it to true.
     */
    override fun onDisableAutoresponseConfirmed() {
        analytics.logEvent(
            TURN_OFF_APPROVE_EVENT_CATEGORY,
            TURN_OFF_APPROVE_EVENT_ACTION,
            mapOf(
                "source" to AutoresponseSourceType.AUTORESPONSE_RESUME_LIST.source,
                "resume_id" to dataResume.id
            )
        )
        analytics.trackEvent(AutoresponseEvents.AUTORESPONSE_DISABLED)
        isLoadingAutoresponse.value = true
        ioJobWithErrorHandler(
            onError = this::onAutoresponseDisableError
        ) {
            dataResume.resume?.id?.let {
                autoresponseStatusUseCase(it.toInt())
                // A failed profile refresh does not fail the disabling itself
                runCatching { profileUpdater.refresh() }
                uiJob {
                    isLoadingAutoresponse.value = false
                    isAutoresponseEnabled.value = false
                }
            }
        }
    }

    /**
     * Sets the switch back to true without calling any scenario.
     */
    override fun onDisableAutoresponseCancelled() {
        analytics.logEvent(
            TURN_OFF_APPROVE_EVENT_CATEGORY,
            TURN_OFF_APPROVE_ACTION_CANCEL,
            mapOf(
                "source" to AutoresponseSourceType.AUTORESPONSE_RESUME_LIST.source,
                "resume_id" to dataResume.id
            )
        )
        isAutoresponseEnabled.value = true
    }

    /**
     * Only logs that the turn-off confirmation was shown; no state changes.
     */
    override fun trackAutoresponseTurnOffShown() {
        analytics.logEvent(
            TURN_OFF_APPROVE_EVENT_CATEGORY,
            TURN_OFF_APPROVE_ACTION_SHOW,
            mapOf(
                "source" to AutoresponseSourceType.AUTORESPONSE_RESUME_LIST.source,
                "resume_id" to dataResume.id
            )
        )
    }

    override fun openResumeDestination(destination: ResumeDestination) {
        val eventData = mapOf(
            "resume_id" to dataResume.id,
            "motivation_counter_param" to destination.eventParam
        )
        // Navigation happens before the click is logged, and the destination's eventParam goes
        // into the event data.
        resumeNavigator.openResumeDestination(dataResume.id, destination)
        analytics.logEvent(
            analyticScreenName,
            "RESUME-SNIPPET-MOTIVATION-COUNTER_CLICK_PARAMETR",
            eventData
        )
    }

    override fun onPublishResume() {
        analytics.logEvent(
            analyticScreenName,
            "RESUME-PREVIEW_CLICK_PUBLISH-RESUME",
            mapOf("resume_id" to dataResume.id)
        )
        // Same pipeline as onUpdateResume but with the publisher, its own success message, and
        // showResumeDetails when the feature flag is on.
        callUpdateWithCheckSpammers(dataResume.id, publishResumeUseCase::invoke) { withAutoresponse ->
            messageShower.show(R.string.resume_published)
            if (withAutoresponse) {
                resumeNavigator.showResumeDetails(
                    AutoresponseResumeData(
                        resumeId = dataResume.id,
                        moderatorStatus = dataResume.resume?.moderatorStatus,
                        isAutoresponseEnabled = dataResume.resume?.isEnabledAutoresponse
                    )
                )
            }
        }
    }

    /**
     * Raises isLoading, waits for the status in an io job, then clears isLoading on the UI side
     * before branching. Flagged users are sent to the inaccessible screen with their detailed
     * status, and action never runs for them.
     */
    private fun checkUserSpammer(action: () -> Unit) {
        isLoading.value = true
        ioJob {
            // await suspends the io job until the status source emits, keeping the network wait
            // off the UI side.
            val status = spammerCheckService.source.getStatus().await()
            uiJob {
                isLoading.value = false
                if (status.isUserSpammer()) {
                    resumeNavigator.showResumeSpammerInaccessible(dataResume.id, status.spammerDetailedStatus)
                } else {
                    action()
                }
            }
        }
    }

    /**
     * Example: on update, checkUserSpammer raises and clears isLoading, then this block raises it
     * again around updateCall(resumeId). A failure clears it through postValue and skips
     * successAction; success clears it and calls successAction with the feature flag.
     */
    private fun callUpdateWithCheckSpammers(
        resumeId: Int,
        updateCall: (resumeId: Int) -> Completable,
        successAction: (Boolean) -> Unit
    ) {
        checkUserSpammer {
            isLoading.value = true
            ioJobWithErrorHandler(onError = { isLoading.postValue(false) }) {
                updateCall(resumeId).await()
                uiJob {
                    isLoading.value = false
                    successAction(spammerRepository.isFeatureEnabled())
                }
            }
        }
    }

    /**
     * Category and action names shared by the turn-off confirmation's show, confirm and cancel
     * events.
     */
    companion object {
        private const val TURN_OFF_APPROVE_EVENT_CATEGORY = "AUTO-RESPONSE-TURN-OFF-APPROVE"
        private const val TURN_OFF_APPROVE_EVENT_ACTION = "AUTO-RESPONSE-TURN-OFF-APPROVE_CLICK_TURN-OFF"
        private const val TURN_OFF_APPROVE_ACTION_CANCEL = "AUTO-RESPONSE-TURN-OFF-APPROVE_CLICK_CANCEL"
        private const val TURN_OFF_APPROVE_ACTION_SHOW = "AUTO-RESPONSE-TURN-OFF-APPROVE_SHOW_PAGE"
    }
}
