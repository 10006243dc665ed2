/*
 * Drives the auto-response step of the resume flow, shared by the create, respond-to-vacancy and
 * edit variants. A single MutableStateFlow holds the screen state, seeded from the flow type, and
 * every change goes through updateState. On start it either loads the "show more" items in the
 * background or, with no resume id, reports to soltaRaResultHandler at once. When the visibility
 * selector returns, one background job runs in order: it syncs the resume, sends a vacancy
 * response for ResponseV2, creates an autoresponse if the toggle is on, then routes on uiJob by
 * the result. Any thrown error goes to onUpdateResumeError, which clears loading.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.autoresponse

import abtest.AbTestLoader
import app.network3.ApiErrorParser
import app.autoresponse5.AutoresponseFailure
import app.autoresponse5.AutoresponseSuccess
import app.autoresponse4.AutoresponseStepUIState
import router.CreateResumeFlowRouterInput
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.resources.ResourceProvider
import app.sdk.FlowTypeContainer
import app.resume3.EditResumeGeneralData
import resume.flow.ResumeDetailsHolder
import resume.flow.SoltaRaResultHandler
import resume.flow.ResumeSkillsHolder
import app.resume.sync.ResumeSyncUseCase
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.ui.mvvm.coroutines.DispatchersProvider
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.resume.domain.models.SuccessCreateResumeDialogType
import ru.melrivel.app2.shared.scenarios.CreateVacancyResponseScenario
import analytics.trackEvent
import analytics.trackFlowEvent

/**
 * Auto-response step within the create resume flow.
 */
class CreateResumeAutoresponseStepViewModelImpl(
    private val resumeSyncUseCase: ResumeSyncUseCase,
    private val abTestLoader: AbTestLoader,
    private val soltaRaResultHandler: SoltaRaResultHandler,
    private val countryRouter: CreateResumeFlowRouterInput,
    private val resumeSkillsHolder: ResumeSkillsHolder,
    private val createAutoresponseForResumeScenario: CreateAutoresponseForResumeScenario,
    private val processAutoresponseErrorsScenario: ProcessAutoresponseErrorsScenario,
    private val resourceProvider: ResourceProvider,
    private val resumeDetailsHolder: ResumeDetailsHolder,
    private val createVacancyResponseScenario: CreateVacancyResponseScenario,
) : BaseViewModelImpl() {

    /**
     * Starts loading with the toggle on, so a user who never touches it gets an autoresponse. In
     * the Edit flow the visibility cannot be changed, the toggle is hidden and the subtitle is the
     * edit one.
     */
    private val state = MutableStateFlow(
        AutoresponseStepUIState(
            showMoreItems = emptyList(),
            isLoading = true,
            isEnabledAutoresponse = true,
            // As the education step: the create flows publish with a visibility, the edit flow goes on
            buttonTitle = resourceProvider.getString(
                when (resumeDetailsHolder.flowState.flowType) {
                    is CreateSoltaRaType.Edit -> R.string.create_resume_button_title_continue
                    is CreateSoltaRaType.ResponseV2 -> R.string.create_resume_button_title_visibility_response
                    else -> R.string.create_resume_button_title_visibility
                },
            ),
            canChangeVisibility = resumeDetailsHolder.flowState.flowType !is CreateSoltaRaType.Edit,
            subtitle = resourceProvider.getString(
                if (resumeDetailsHolder.flowState.flowType is CreateSoltaRaType.Edit) {
                    R.string.create_resume_autoresponse_edit_step_subtitle
                } else {
                    R.string.create_resume_autoresponse_step_subtitle_additional
                },
            ),
            isToggleVisible = resumeDetailsHolder.flowState.flowType !is CreateSoltaRaType.Edit,
        ),
    )

    /** The step's state, as the screen shows it. */
    val uiState: StateFlow<AutoresponseStepUIState> get() = state

    /** The visibility link opens the visibility chooser, under the link's title. */
    val linkHandler = LinkHandler { countryRouter.openChooser(it) }

    /**
     * Being a fun interface lets the lambda above become a LinkHandler by SAM conversion.
     */
    fun interface LinkHandler {
        fun handle(link: String)
    }

    /**
     * Falls back to 0 when the holder has no resume or the id is null, and init treats 0 as "no
     * resume".
     */
    private val resumeId = resumeSkillsHolder.resume?.id ?: 0

    /**
     * With a resume id, it loads the items; without one, nothing loads and the handler gets true
     * straight away.
     */
    init {
        if (resumeId != 0) {
            updateState { copy(isLoading = true) }

            ioJob(
                {
                    // Runs inside ioJob, and the state write is moved to Main so it happens where
                    // the uiJob updates also happen.
                    val showMoreLoadedItems = abTestLoader.store.getAutoresponseAfterCreateResumeDescription()
                    withContext(DispatchersProvider.Main) {
                        updateState {
                            copy(showMoreItems = showMoreLoadedItems, isLoading = false)
                        }
                    }
                },
            )
        } else {
            soltaRaResultHandler.handleResult(true)
        }
    }

    /**
     * Maps the flow type to the analytics and autoresponse source: Edit gives
     * AUTORESPONSE_EDIT_RESUME_STEP, and ResponseV2 gives
     * AUTORESPONSE_CREATE_RESUME_WITH_RESPONSE. CreateAutoresponse uses its own source, or
     * AUTORESPONSE_CREATE_RESUME_STEP when that is null, as does any other type.
     */
    private fun FlowTypeContainer.autoresponseSourceFor(): AutoresponseSource = when (val type = flowType) {
        is CreateSoltaRaType.Edit ->
            AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_EDIT_RESUME_STEP)
        is CreateSoltaRaType.ResponseV2 ->
            AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME_WITH_RESPONSE)
        is CreateSoltaRaType.CreateAutoresponse ->
            type.autoresponseSource
                ?: AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME_STEP)
        else ->
            AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME_STEP)
    }

    /**
     * Sends the page-show event with resumeId, which is 0 when there is no resume.
     */
    fun onScreenShown() {
        val trackingInfo = resumeDetailsHolder.flowState
        analyticsTracker.trackFlowEvent(
            flowType = trackingInfo.flowType,
            screenName = "CreateResumeAutoresponse",
            eventAction = "CREATE-RESUME-FORM-CA_SHOW_PAGE",
            parameters = mapOf("resume_id" to resumeId)
        )
    }

    /**
     * Called when enabled autoresponse changed
     * @param isEnabledAutoresponse true for enabled
     */
    fun onAutoresponseChanged(isEnabledAutoresponse: Boolean) {
        // Only stores the toggle, and handleVisibilitySettingFromSelector reads it later.
        updateState {
            copy(
                isEnabledAutoresponse = isEnabledAutoresponse,
            )
        }
    }

    /**
     * Update resume
     * @param visibilitySetting restricted resume setting, null to keep the resume's
     */
    fun handleVisibilitySettingFromSelector(visibilitySetting: VisibilitySetting?) {
        // Read before the job starts, so flipping the toggle while the request runs does not
        // change this submission.
        val shouldCreateAutoresponse = state.value.isEnabledAutoresponse
        updateState {
            copy(
                isLoading = true,
            )
        }
        ioJobWithErrorHandler(
            ::onUpdateResumeError,
            {
                // Always syncs with isEnabledAutoresponse = true. The toggle only decides whether
                // an autoresponse is created further down.
                resumeSyncUseCase.syncResume(
                    resume = EditResumeGeneralData(
                        isEnabledAutoresponse = true,
                        visibilitySetting = visibilitySetting,
                    ),
                )
                // Reads the holder after the sync. If it has no resume, the job ends here and
                // nothing is routed.
                val resume = resumeSkillsHolder.resume ?: return@ioJobWithErrorHandler
                val trackingInfo = resumeDetailsHolder.flowState
                val flowType = trackingInfo.flowType
                // Only ResponseV2 responds to the vacancy before the autoresponse step. The await
                // suspends until the Rx call finishes, and an error from it leaves this block, so
                // no autoresponse is made.
                if (flowType is CreateSoltaRaType.ResponseV2) {
                    analyticsTracker.trackEvent(
                        eventCategory = "resume_create_edu",
                        eventAction = "CREATE-RESUME-FORM_CLICK_RESPONSE",
                        parameters = mapOf("resume_id" to resumeId)
                    )
                    val vacancyId = flowType.vacancyData.vacancyId
                    createVacancyResponseScenario.invoke(
                        resumeId = resumeId,
                        vacancyId = vacancyId,
                    ).doOnSuccess { trackResponseSuccess(vacancyId) }.await()
                }
                // Null when the toggle was off, and a null result takes the else branch below.
                val autoresponseResult = if (shouldCreateAutoresponse) {
                    createAutoresponseForResumeScenario.invoke(
                        resumeId = resume.id ?: -1,
                        moderatorStatus = resume.moderatorStatus,
                        autoresponseSource = trackingInfo.autoresponseSourceFor(),
                    )
                } else {
                    null
                }

                uiJob {
                    updateState {
                        copy(
                            isLoading = false,
                        )
                    }
                    // isAutoresponseEnabled comes from the holder's resume, not from the toggle
                    // state.
                    val resumeData = AutoresponseResumeData(
                        resumeId = resume.id ?: -1,
                        moderatorStatus = resume.moderatorStatus,
                        isAutoresponseEnabled = resume.isEnabledAutoresponse,
                    )

                    // Called with false before routing, whichever branch follows.
                    soltaRaResultHandler.handleResult(false)
                    // The outcome is success or failure of the autoresponse, or null when none was
                    // requested. Success opens the success screen with its metadata. Failure hands
                    // the errors to the errors scenario with the same source as the request.
                    when (autoresponseResult) {
                        is AutoresponseSuccess ->
                            countryRouter.showAutoresponseSuccess(resumeData, autoresponseResult.autoresponseMetadata)
                        is AutoresponseFailure ->
                            processAutoresponseErrorsScenario.invoke(
                                resumeData = resumeData,
                                errors = autoresponseResult.errors,
                                source = trackingInfo.autoresponseSourceFor(),
                            )
                        else -> {
                            // Edit with the toggle off ends with no dialog. ResponseV2 gets the
                            // WithResponse dialog, and the create flows get SuggestAutoresponse.
                            // For example, a ResponseV2 flow with the toggle off opens
                            // WithResponse for resume.id.
                            if (flowType !is CreateSoltaRaType.Edit) {
                                val dialogType = if (flowType is CreateSoltaRaType.ResponseV2) {
                                    SuccessCreateResumeDialogType.WithResponse(
                                        resumeId = resumeData.resumeId,
                                    )
                                } else {
                                    SuccessCreateResumeDialogType.SuggestAutoresponse(
                                        resumeId = resumeData.resumeId,
                                    )
                                }
                                countryRouter.openSuccessDialog(dialogType)
                            }
                        }
                    }
                }
            },
        )
    }

    /**
     * Hooked into doOnSuccess, so it fires only after the vacancy response succeeds. It sends both
     * a plain event and a flow-typed event, each with the vacancy and resume ids.
     */
    private fun trackResponseSuccess(vacancyId: Int) {
        analyticsTracker.trackEvent(
            eventCategory = "resume_create_edu",
            eventAction = "APP_SUCCESS_RESPONSE",
            parameters = mapOf(
                "vacancy_id" to vacancyId,
                "resume_id" to resumeId
            )
        )

        val trackingInfo = resumeDetailsHolder.flowState
        val flowType = trackingInfo.flowType
        analyticsTracker.trackFlowEvent(
            flowType = flowType,
            screenName = "resume_create_edu",
            eventAction = "CREATE-RESUME-FORM_SUCCESS_RESPONSE",
            parameters = mapOf(
                "vacancy_id" to vacancyId,
                "resume_id" to resumeId
            )
        )
    }

    /**
     * A parsed API error is published as is; anything else falls back to the generic
     * empty-response message. Both paths clear isLoading, so the button works again.
     */
    private fun onUpdateResumeError(throwable: Throwable) {
        uiJob {
            val apiV4ErrorResponse = ApiErrorParser.parse(throwable)
            if (apiV4ErrorResponse != null) {
                apiV4Error.value = apiV4ErrorResponse
            } else {
                errorMessage.value = R.string.errorEmptyResponseMessage
            }
            updateState {
                copy(
                    isLoading = false,
                )
            }
        }
    }

    /**
     * Replaces the whole value with the transform of the current value, and every state change in
     * this class goes through here.
     */
    private fun updateState(transform: AutoresponseStepUIState.() -> AutoresponseStepUIState) {
        state.value = state.value.transform()
    }
}
