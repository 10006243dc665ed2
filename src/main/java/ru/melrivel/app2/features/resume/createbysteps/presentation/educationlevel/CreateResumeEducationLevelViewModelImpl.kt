/*
 * Drives the education level step of the step-by-step resume flow. It loads the list of levels,
 * marks the one already stored on the resume and saves the user's choice through the resume sync
 * use case. The shared single-choice logic lives in the base class, which this class feeds through
 * the two mapping lambdas and the overridden hooks. When isEducationFirstStep() holds, confirming
 * or picking a visibility publishes the resume and then either sends a response to the target
 * vacancy or opens the success dialog. Otherwise the choice is saved and the router moves to the
 * next step. The loading flag is raised when a save starts and cleared just before navigating.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.educationlevel

import analytics.trackFlowEvent
import analytics.trackEvent
import androidx.lifecycle.SavedStateHandle
import cache.ResumeCacheUseCase
import app.sdk.FlowTypeContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import router.CreateResumeFlowRouterInput
import app.resources.ResourceProvider
import app.resume3.EditResumeGeneralData
import resume.flow.ResumeDetailsHolder
import resume.flow.SoltaRaResultHandler
import resume.flow.ResumeSkillsHolder
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import ru.melrivel.app2.features.resume.createbysteps.presentation.base.BaseSingleChooseStepViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.presentation.base.SingleChooseStateAdditionalInfo
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario
import ru.melrivel.app2.shared.resume.domain.models.SuccessCreateResumeDialogType
import ru.melrivel.app2.shared.scenarios.CreateVacancyResponseScenario
import app.resume.sync.ResumeSyncUseCase

/**
 * Several dependencies go straight to the base class. Those kept as private vals are also used
 * directly by the finishing and response paths below.
 */
class CreateResumeEducationLevelViewModelImpl(
    savedStateHandle: SavedStateHandle,
    private val resumeSyncUseCase: ResumeSyncUseCase,
    private val router: CreateResumeFlowRouterInput,
    resumeSkillsHolder: ResumeSkillsHolder,
    private val createVacancyResponseScenario: CreateVacancyResponseScenario,
    private val resumeCacheUseCase: ResumeCacheUseCase,
    private val resourceProvider: ResourceProvider,
    private val soltaRaResultHandler: SoltaRaResultHandler,
    createAutoresponseForResumeScenario: CreateAutoresponseForResumeScenario,
    processAutoresponseErrorsScenario: ProcessAutoresponseErrorsScenario,
    resumeDetailsHolder: ResumeDetailsHolder
) : BaseSingleChooseStepViewModelImpl<DataEducationLevel>(
    savedStateHandle,
    resumeSyncUseCase,
    router,
    resumeSkillsHolder,
    soltaRaResultHandler,
    resumeDetailsHolder
) {
    /**
     * Read once at construction. It supplies the flow type and step list that decide whether this
     * step finishes the resume, and which button title and extra info are shown.
     */
    private val flowContainer: FlowTypeContainer = resumeDetailsHolder.flowState

    override val requiredStep: CreateResumeRequiredStep = CreateResumeRequiredStep.EDUCATION_STEP

    /**
     * Builds a partial edit that carries only the education level. The finishing paths add
     * published and visibilitySetting to it with copy.
     */
    override val mapChangedFieldToResume: (DataEducationLevel) -> EditResumeGeneralData = { level ->
        EditResumeGeneralData(
            educationLevel = level
        )
    }

    /**
     * Reads the level already on the resume, which findSelectedItem then matches against the
     * loaded list.
     */
    override val mapResumeToChangedField: (Resume) -> DataEducationLevel? = { resume ->
        resume.educationLevel
    }

    /**
     * Also set directly on errorMessage when a visibility arrives with no item selected.
     */
    override val errorMessageRes: Int = R.string.create_resume_multiple_base_unexpected_error

    // Runs after the step properties above, since loading the content relies on them
    init {
        // A resumeId of 0 loads nothing and reports true to the result handler, while every other
        // call in this class reports false.
        if (resumeId != 0)
            loadContent()
        else
            soltaRaResultHandler.handleResult(true)
    }

    // Responds to the vacancy the resume is being created for
    private suspend fun responseFlow(flowType: CreateSoltaRaType.Response) {
        // Logged before the request, so the click is counted even if the response fails.
        analyticsTracker.trackFlowEvent(
            flowType = resumeDetailsHolder.flowState.flowType,
            screenName = "resume_create_edu",
            eventAction = "CREATE-RESUME-FORM_CLICK_RESPONSE",
            parameters = mapOf("resume_id" to resumeId)
        )
        // await on the Rx result throws if the request fails, so the exception leaves responseFlow
        // before any loading reset or navigation here and reaches the job that called it.
        createVacancyResponseScenario.invoke(
            resumeId = resumeId,
            vacancyId = flowType.vacancyData.vacancyId
        )
            .doOnSuccess {
                // doOnSuccess runs before await resumes, so both success events are recorded
                // before navigation.
                analyticsTracker.trackEvent(
                    eventCategory = "resume_create_edu",
                    eventAction = "APP_SUCCESS_RESPONSE",
                    parameters = mapOf(
                        "vacancy_id" to flowType.vacancyData.vacancyId,
                        "resume_id" to resumeId
                    )
                )
                analyticsTracker.trackFlowEvent(
                    flowType = resumeDetailsHolder.flowState.flowType,
                    screenName = "resume_create_edu",
                    eventAction = "CREATE-RESUME-FORM_SUCCESS_RESPONSE",
                    parameters =
                        mapOf(
                            "vacancy_id" to flowType.vacancyData.vacancyId,
                            "resume_id" to resumeId
                        )
                )
            }
            .await().apply {
                // Called from an IO job, so state, handler and router are touched on the main
                // dispatcher. this@apply is the scenario's result, handed to the motivation
                // screen.
                withContext(Dispatchers.Main) {
                    updateState { state -> state.copy(isLoading = false) }
                    soltaRaResultHandler.handleResult(false)
                    router.openResponseMotivation(this@apply)
                }
            }
    }

    override fun onPageShown() {
        analyticsTracker.trackFlowEvent(
            flowType = resumeDetailsHolder.flowState.flowType,
            screenName = "resume_create_edu",
            eventAction = "CREATE-RESUME-FORM-EDU_SHOW_PAGE",
            parameters = mapOf("resume_id" to resumeId)
        )
    }

    override fun findSelectedItem(
        value: DataEducationLevel?,
        items: List<DataEducationLevel>
    ): DataEducationLevel? =
        if (value == null) {
            null
        } else {
            // Matches by id rather than by equality, so the returned item is the instance from the
            // freshly loaded list. A null value or an id absent from the list gives null.
            val foundLevel = items.find { it.id == value.id }
            foundLevel
        }

    override fun getAdditionalInfo(): SingleChooseStateAdditionalInfo {
        // Three cases: finishing with a vacancy response, finishing as plain resume creation, or
        // no extra info when the step only moves on.
        return if (isEducationFirstStep())
            if (flowContainer.flowType is CreateSoltaRaType.Response) {
                SingleChooseStateAdditionalInfo.CHANGE_VISIBILITY_RESPONSE
            } else
                SingleChooseStateAdditionalInfo.CHANGE_VISIBILITY_CREATE_RESUME
        else
            SingleChooseStateAdditionalInfo.GONE
    }

    /**
     * Uses the same branching as getAdditionalInfo, so the button title always matches the extra
     * info shown.
     */
    override fun getButtonTitle(): String = if (isEducationFirstStep()) {
        if (flowContainer.flowType is CreateSoltaRaType.Response) {
            R.string.create_resume_button_title_visibility_response
        } else {
            R.string.create_resume_button_title_visibility
        }
    } else {
        R.string.create_resume_button_title_continue
    }.let { res ->
        resourceProvider.getString(res)
    }

    /**
     * await suspends on the repository's Rx result, and a failure throws into the caller.
     */
    override suspend fun getContentList(): List<DataEducationLevel> =
        resumeCacheUseCase.repository.getEducationLevels(true).await()

    override fun onItemClicked(value: DataEducationLevel) {
        // When this step finishes the resume, a click only selects the level and logs it, and
        // saving waits for onConfirmed or onVisibilitySelected. Otherwise the base class handles
        // the click.
        if (isEducationFirstStep()) {
            updateValue(value)
            analyticsTracker.trackFlowEvent(
                flowType = resumeDetailsHolder.flowState.flowType,
                screenName = "resume_create_edu",
                eventAction = "CREATE-RESUME-FORM-EDU_CLICK_EDU",
                parameters = mapOf(
                    "resume_id" to resumeId,
                    "education_level" to value.name
                )
            )
        } else
            super.onItemClicked(value)
    }

    override fun getSubtitle(): String =
        resourceProvider.getString(R.string.create_resume_education_choose_level)

    override fun onConfirmed(value: DataEducationLevel) {
        if (isEducationFirstStep()) {
            // Finishing path without a visibility choice: the resume is published with
            // visibilitySetting null.
            val updateResume = mapChangedFieldToResume(value).copy(published = true, visibilitySetting = null)
            // Loading is raised before the job starts and cleared only in the UI job that
            // navigates, or inside responseFlow.
            updateState { state ->
                state.copy(isLoading = true)
            }
            ioJobWithErrorHandler(::onUpdateResumeError) {
                // The sync completes before the resume is read from the holder, so navigation
                // follows the save.
                resumeSyncUseCase.syncResume(updateResume)
                // If the holder has no resume, the job returns without navigating.
                resumeSkillsHolder.resume?.let { resume ->
                    if (flowContainer.flowType is CreateSoltaRaType.Response)
                        responseFlow(flowContainer.flowType as CreateSoltaRaType.Response)
                    else
                        (resume.id ?: -1).let { resumeId ->
                            uiJob {
                                updateState { state -> state.copy(isLoading = false) }
                                soltaRaResultHandler.handleResult(false)
                                // resumeId here is the resume's own id, or -1 when it has none,
                                // and it shadows the class property.
                                router.openSuccessDialog(
                                    dialogType = SuccessCreateResumeDialogType.AddInformation(resumeId)
                                )
                            }
                        }
                } ?: return@ioJobWithErrorHandler
            }
        } else {
            // Intermediate path: only the education level is saved, without publishing. The router
            // then moves on from requiredStep using the current flow state.
            val updateResume = mapChangedFieldToResume(value)
            updateState { state -> state.copy(isLoading = true) }
            ioJobWithErrorHandler(::onUpdateResumeError) {
                resumeSyncUseCase.syncResume(updateResume)
                uiJob {
                    updateState { state -> state.copy(isLoading = false) }
                    router.proceed(requiredStep, resumeDetailsHolder.flowState)
                }
            }
        }
    }

    override fun onVisibilitySelected(visibility: VisibilitySetting?) {
        // A null visibility is ignored, and nothing is saved or shown.
        if (visibility != null) {
            // The level comes from the item marked selected in the current state, not from an
            // argument.
            val selectedItem = state.value?.items?.firstOrNull { it.isSelected }
            if (selectedItem != null) {
                // The cast relies on the items' data being DataEducationLevel, as loaded by
                // getContentList.
                val educationLevel = selectedItem.data as DataEducationLevel
                updateState { state ->
                    state.copy(isLoading = true)
                }
                ioJobWithErrorHandler(::onUpdateResumeError) {
                    // Same finishing path as onConfirmed, but the resume is published with the
                    // chosen visibility.
                    val updateResume = mapChangedFieldToResume(educationLevel).copy(
                        published = true,
                        visibilitySetting = visibility
                    )
                    resumeSyncUseCase.syncResume(updateResume)
                    resumeSkillsHolder.resume?.let { resume ->
                        if (flowContainer.flowType is CreateSoltaRaType.Response)
                            responseFlow(flowContainer.flowType as CreateSoltaRaType.Response)
                        else
                            (resume.id ?: -1).let { resumeId ->
                                uiJob {
                                    updateState { state -> state.copy(isLoading = false) }
                                    soltaRaResultHandler.handleResult(false)
                                    router.openSuccessDialog(
                                        dialogType = SuccessCreateResumeDialogType.AddInformation(resumeId)
                                    )
                                }
                            }
                    } ?: return@ioJobWithErrorHandler
                }
            } else {
                // With no selected item, the error message is shown and nothing is saved.
                errorMessage.value = errorMessageRes
            }
        }
    }

    /**
     * Throws NoSuchElementException when the flow has no steps. When education is the first step,
     * or the flow creates the resume (any but Edit: the languages step after it has no screen, so
     * education ends it), confirming here finishes the resume (publishes it) instead of moving on.
     */
    private fun isEducationFirstStep(): Boolean =
        flowContainer.steps.first() == CreateResumeRequiredStep.EDUCATION_STEP || flowContainer.flowType !is CreateSoltaRaType.Edit
}
