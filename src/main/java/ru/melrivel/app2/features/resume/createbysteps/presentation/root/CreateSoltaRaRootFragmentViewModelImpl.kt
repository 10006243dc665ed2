/*
 * Coordinates the root screen of the step-by-step resume flow. It keeps the step currently shown,
 * together with the resume id, in a state backed by SavedStateHandle, and answers back, close and
 * close-dialog actions for that step. Each action first maps the step to an analytics event, then
 * navigates through the router. Navigation either goes back or opens a step given as a count of
 * remaining steps. Steps and flow type come from the details holder, and the resume id from the
 * skills holder. Until saveState has stored a step, the state stays Initialization and every
 * step-bound action does nothing.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.root

import analytics.trackEvent
import androidx.lifecycle.SavedStateHandle
import resume.flow.ResumeDetailsHolder
import resume.flow.SoltaRaResultHandler
import resume.flow.ResumeLanguagesHolder
import resume.flow.ResumeSkillsHolder
import router.CreateResumeFlowRouterInput
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

/**
 * ViewModel корневого экрана пошагового создания резюме.
 */
class CreateSoltaRaRootFragmentViewModelImpl(
    flowType: CreateSoltaRaType,
    private val stateHandle: SavedStateHandle,
    languagesHolder: ResumeLanguagesHolder,
    private val flowHolder: ResumeDetailsHolder,
    private val resumeRepository: ResumeSkillsHolder,
    private val router: CreateResumeFlowRouterInput,
    val progressController: SoltaRaResultHandler,
) : BaseViewModelImpl() {

    /**
     * Starts as Initialization and changes only through saveState. Because it lives in the
     * SavedStateHandle, a recreated ViewModel gets the last saved step back, which init then
     * compares with the current resume id.
     */
    val uiState = stateHandle.getStateFlow<CreateSoltaRaRootUIState>(
        STATE_KEY,
        CreateSoltaRaRootUIState.Initialization,
    )

    /**
     * Read from the holder on each access, so it follows the current resume. It is null while no
     * resume exists.
     */
    val resumeId: Int?
        get() = resumeRepository.resume?.id

    /** The flow's steps in order; the header counts its progress over them. */
    val currentStepsList: List<CreateResumeRequiredStep>
        get() = flowHolder.flowState.steps

    /**
     * The first step of the flow that its resume lacks: the user-info step, which creates the
     * resume, while the flow has none; null keeps the graph's own start.
     */
    val startStep: CreateResumeRequiredStep?
        get() = currentStepsList.firstOrNull { it == CreateResumeRequiredStep.GENERAL_INFO_STEP && resumeId == null }

    /** Keeps the step the flow's graph shows now. */
    fun saveState(step: CreateResumeRequiredStep) {
        // The resume id is captured at save time, which is the value init later checks against.
        stateHandle[STATE_KEY] = CreateSoltaRaRootUIState.SoltaRa(resumeId, step)
    }

    init {
        // A restored SoltaRa state whose resumeId differs from the holder's current resume
        // means the resume changed while the state was saved. The flow is then reported as
        // changed. A null stored id is ignored.
        val currentState = stateHandle.get<CreateSoltaRaRootUIState>(STATE_KEY)
        if (currentState is CreateSoltaRaRootUIState.SoltaRa &&
            currentState.resumeId != null && currentState.resumeId != resumeId
        ) {
            progressController.handleResult(true)
        }
        // Runs on every creation, whatever state was restored.
        languagesHolder.setFlowType(flowType)
    }

    /**
     * Sends the continue event for the current step, then reports false to the result handler.
     */
    fun onAcceptCloseClick() {
        sendContinueAnalytics()
        progressController.handleResult(false)
    }

    /**
     * Only logs the exit event; it triggers no navigation and no result.
     */
    fun onDeclineCloseClick() {
        sendExitAnalytics()
    }

    fun onBackClick() = withCurrentStep { step ->
        if (flowHolder.flowState.steps.last() == step) {
            sendBackAnalytics(step)
            navigateToStep(step = step)
        } else {
            sendBackAnalytics(step)
            router.goBack()
        }
    }

    fun onCloseClick() =
        withCurrentStep { step ->
            sendCloseAnalytics()
            // Close opens the step computed from the current one, the same route that back takes
            // on the last step.
            navigateToStep(step = step)
        }

    private fun sendContinueAnalytics() =
        withCurrentStep { step ->
            val trackEvent = when (step) {
                CreateResumeRequiredStep.GENERAL_INFO_STEP -> TRACK_EVENT_CONTINUE_GENERAL
                CreateResumeRequiredStep.POSITION_STEP -> TRACK_EVENT_CONTINUE_POSITION
                CreateResumeRequiredStep.EXPERIENCE_STEP -> TRACK_EVENT_CONTINUE_EXPERIENCE
                CreateResumeRequiredStep.SKILLS_STEP -> TRACK_EVENT_CONTINUE_SKILLS
                CreateResumeRequiredStep.LOCATION_STEP -> TRACK_EVENT_CONTINUE_LOCATION
                CreateResumeRequiredStep.SALARY_STEP -> TRACK_EVENT_CONTINUE_SALARY
                CreateResumeRequiredStep.EDUCATION_STEP -> TRACK_EVENT_CONTINUE_EDUCATION
                // A step mapped to null ends the action without an event. Exit and close use the
                // same pattern, where the languages step has no event.
                CreateResumeRequiredStep.LANGUAGES_STEP -> null
            } ?: return@withCurrentStep

            sendAnalyticsTrackEvent(step, trackEvent)
        }

    private fun sendExitAnalytics() =
        withCurrentStep { step ->
            val trackEvent = when (step) {
                CreateResumeRequiredStep.GENERAL_INFO_STEP -> TRACK_EVENT_EXIT_FLOW_GENERAL
                CreateResumeRequiredStep.POSITION_STEP -> TRACK_EVENT_EXIT_FLOW_POSITION
                CreateResumeRequiredStep.EXPERIENCE_STEP -> TRACK_EVENT_EXIT_FLOW_EXPERIENCE
                CreateResumeRequiredStep.SKILLS_STEP -> TRACK_EVENT_EXIT_FLOW_SKILLS
                CreateResumeRequiredStep.LOCATION_STEP -> TRACK_EVENT_EXIT_FLOW_LOCATION
                CreateResumeRequiredStep.SALARY_STEP -> TRACK_EVENT_EXIT_FLOW_SALARY
                CreateResumeRequiredStep.EDUCATION_STEP -> TRACK_EVENT_EXIT_FLOW_EDUCATION
                CreateResumeRequiredStep.LANGUAGES_STEP -> null
            } ?: return@withCurrentStep

            sendAnalyticsTrackEvent(step, trackEvent)
        }

    private fun sendCloseAnalytics() =
        withCurrentStep { step ->
            val currentStepEvent = when (step) {
                CreateResumeRequiredStep.GENERAL_INFO_STEP -> TRACK_EVENT_CLOSE_GENERAL
                CreateResumeRequiredStep.POSITION_STEP -> TRACK_EVENT_CLOSE_POSITION
                CreateResumeRequiredStep.EXPERIENCE_STEP -> TRACK_EVENT_CLOSE_EXPERIENCE
                CreateResumeRequiredStep.SKILLS_STEP -> TRACK_EVENT_CLOSE_SKILLS
                CreateResumeRequiredStep.LOCATION_STEP -> TRACK_EVENT_CLOSE_LOCATION
                CreateResumeRequiredStep.SALARY_STEP -> TRACK_EVENT_CLOSE_SALARY
                CreateResumeRequiredStep.EDUCATION_STEP -> TRACK_EVENT_CLOSE_EDUCATION
                CreateResumeRequiredStep.LANGUAGES_STEP -> null
            } ?: return@withCurrentStep

            sendAnalyticsTrackEvent(step, currentStepEvent)
        }

    /**
     * Takes the step directly rather than through withCurrentStep, because its only caller already
     * holds it. Location and languages steps map to no event here.
     */
    private fun sendBackAnalytics(
        step: CreateResumeRequiredStep,
    ) {
        val currentStepEvent = when (step) {
            CreateResumeRequiredStep.GENERAL_INFO_STEP -> TRACK_EVENT_BACK_GENERAL
            CreateResumeRequiredStep.POSITION_STEP -> TRACK_EVENT_BACK_POSITION
            CreateResumeRequiredStep.EXPERIENCE_STEP -> TRACK_EVENT_BACK_EXPERIENCE
            CreateResumeRequiredStep.SKILLS_STEP -> TRACK_EVENT_BACK_SKILLS
            CreateResumeRequiredStep.LOCATION_STEP -> null
            CreateResumeRequiredStep.SALARY_STEP -> TRACK_EVENT_BACK_SALARY
            CreateResumeRequiredStep.EDUCATION_STEP -> TRACK_EVENT_BACK_EDUCATION
            CreateResumeRequiredStep.LANGUAGES_STEP -> null
        } ?: return

        sendAnalyticsTrackEvent(step, currentStepEvent)
    }

    private fun sendAnalyticsTrackEvent(
        step: CreateResumeRequiredStep,
        trackEvent: String
    ) {
        // The screen name comes from the step itself. The resume id parameter is left out, giving
        // an empty map, while no resume exists.
        analyticsTracker.trackEvent(
            flowType = flowHolder.flowState.flowType,
            screen = step.screenName,
            action = trackEvent,
            params = resumeId?.let { mapOf(RESUME_ID_KEY to it) }.orEmpty()
        )
    }

    private fun navigateToStep(step: CreateResumeRequiredStep) {
        val current = flowHolder.flowState
        val currentSteps = flowHolder.flowState.steps
        val totalSize = currentSteps.size
        val index = currentSteps.indexOf(step)
        val newIndex = if (index != -1) index + 1 else index
        // Counts the steps from the one after the given step through to the end, plus one. With 8
        // steps and the step at index 2, newIndex is 3 and 8 - 3 + 1 = 6. For the last step, at
        // index 7, the count is 1.
        val stepsRemaining = totalSize - newIndex + 1
        // Only an Edit flow type is reported to the router as a change flow.
        val isChangeFlow = current.flowType is CreateSoltaRaType.Edit

        router.openStep(stepsRemaining, isChangeFlow)
    }

    /**
     * Runs the action only while the UI is in SoltaRa. In Initialization or any other state,
     * all callers silently do nothing.
     */
    private fun withCurrentStep(l: (CreateResumeRequiredStep) -> Unit) {
        val currentUiState = uiState.value
        (currentUiState as? CreateSoltaRaRootUIState.SoltaRa)
            ?.let { l(it.step) }
    }

    companion object {
        /**
         * This single key is shared by uiState, saveState and the check in init. The event
         * constants below are one per step and action.
         */
        private const val STATE_KEY = "state"
        private const val RESUME_ID_KEY = "resume_id"

        private const val TRACK_EVENT_CLOSE_GENERAL = "CREATE-RESUME-FORM-PERSONAL_CLICK_CLOSE"
        private const val TRACK_EVENT_CLOSE_POSITION = "CREATE-RESUME-FORM-PROFESSION_CLICK_CLOSE"
        private const val TRACK_EVENT_CLOSE_EXPERIENCE = "CREATE-RESUME-FORM-EXPERIENCE_CLICK_CLOSE"
        private const val TRACK_EVENT_CLOSE_SKILLS = "CREATE-RESUME-FORM-SKILLS_CLICK_CLOSE"
        private const val TRACK_EVENT_CLOSE_LOCATION = "CREATE-RESUME-FORM-WORKCITY_CLICK_CLOSE"
        private const val TRACK_EVENT_CLOSE_SALARY = "CREATE-RESUME-FORM-SALARY_CLICK_CLOSE"
        private const val TRACK_EVENT_CLOSE_EDUCATION = "CREATE-RESUME-FORM-EDU_CLICK_CLOSE"

        private const val TRACK_EVENT_BACK_GENERAL = "CREATE-RESUME-FORM-PERSONAL_CLICK_BACK"
        private const val TRACK_EVENT_BACK_POSITION = "CREATE-RESUME-FORM-PROFESSION_CLICK_BACK"
        private const val TRACK_EVENT_BACK_EXPERIENCE = "CREATE-RESUME-FORM-EXPERIENCE_CLICK_BACK"
        private const val TRACK_EVENT_BACK_SKILLS = "CREATE-RESUME-FORM-SKILLS_CLICK_BACK"
        private const val TRACK_EVENT_BACK_SALARY = "CREATE-RESUME-FORM-SALARY_CLICK_BACK"
        private const val TRACK_EVENT_BACK_EDUCATION = "CREATE-RESUME-FORM-EDU_CLICK_BACK"

        private const val TRACK_EVENT_CONTINUE_GENERAL = "CREATE-RESUME-FORM-PERSONAL_CLICK_CONTINUE-FLOW"
        private const val TRACK_EVENT_CONTINUE_POSITION = "CREATE-RESUME-FORM-PROFESSION_CLICK_CONTINUE-FLOW"
        private const val TRACK_EVENT_CONTINUE_EXPERIENCE = "CREATE-RESUME-FORM-EXPERIENCE_CLICK_CONTINUE-FLOW"
        private const val TRACK_EVENT_CONTINUE_SKILLS = "CREATE-RESUME-FORM-SKILLS_CLICK_CONTINUE-FLOW"
        private const val TRACK_EVENT_CONTINUE_LOCATION = "CREATE-RESUME-FORM-WORKCITY_CLICK_CONTINUE-FLOW"
        private const val TRACK_EVENT_CONTINUE_SALARY = "CREATE-RESUME-FORM-SALARY_CLICK_CONTINUE-FLOW"
        private const val TRACK_EVENT_CONTINUE_EDUCATION = "CREATE-RESUME-FORM-EDU_CLICK_CONTINUE-FLOW"

        private const val TRACK_EVENT_EXIT_FLOW_GENERAL = "CREATE-RESUME-FORM-PERSONAL_CLICK_EXIT-FLOW"
        private const val TRACK_EVENT_EXIT_FLOW_POSITION = "CREATE-RESUME-FORM-PROFESSION_CLICK_EXIT-FLOW"
        private const val TRACK_EVENT_EXIT_FLOW_EXPERIENCE = "CREATE-RESUME-FORM-EXPERIENCE_CLICK_EXIT-FLOW"
        private const val TRACK_EVENT_EXIT_FLOW_SKILLS = "CREATE-RESUME-FORM-SKILLS_CLICK_EXIT-FLOW"
        private const val TRACK_EVENT_EXIT_FLOW_LOCATION = "CREATE-RESUME-FORM-WORKCITY_CLICK_EXIT-FLOW"
        private const val TRACK_EVENT_EXIT_FLOW_SALARY = "CREATE-RESUME-FORM-SALARY_CLICK_EXIT-FLOW"
        private const val TRACK_EVENT_EXIT_FLOW_EDUCATION= "CREATE-RESUME-FORM-EDU_CLICK_EXIT-FLOW"
    }
}
