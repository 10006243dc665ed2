/*
 * Drives the work-experience step of the step-by-step resume flow on top of a shared single-choice
 * base. It loads the experience options from the data provider and preselects the option whose id
 * equals the resume's total experience. A chosen option is written back as experienceTotal. When
 * resumeId is 0 it skips loading and reports true to the result handler. Page views and item
 * clicks go to analytics, tagged with the flow type from the details holder.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.experience

import analytics.trackEvent
import androidx.lifecycle.SavedStateHandle
import datasource.ResumeDataProvider
import app.resume3.EditResumeGeneralData
import resume.flow.ResumeDetailsHolder
import resume.flow.SoltaRaResultHandler
import resume.flow.ResumeSkillsHolder
import app.resources.ResourceProvider
import router.CreateResumeFlowRouterInput
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import ru.melrivel.app2.features.resume.createbysteps.presentation.base.BaseSingleChooseStepViewModelImpl
import app.resume.sync.ResumeSyncUseCase

/**
 * ViewModel шага выбора опыта работы при пошаговом создании резюме.
 */
internal class CreateResumeExperienceViewModelImpl(
    stateHandle: SavedStateHandle,
    resumeManager: ResumeSyncUseCase,
    private val router: CreateResumeFlowRouterInput,
    resumeSkillsHolder: ResumeSkillsHolder,
    private val dataProvider: ResumeDataProvider,
    private val resourceProvider: ResourceProvider,
    soltaRaResultHandler: SoltaRaResultHandler,
    private val flowHolder: ResumeDetailsHolder
) : BaseSingleChooseStepViewModelImpl<DataExperience>(
    stateHandle, resumeManager, router,
    resumeSkillsHolder = resumeSkillsHolder,
    soltaRaResultHandler = soltaRaResultHandler,
    resumeDetailsHolder = flowHolder,
) {

    override val requiredStep = CreateResumeRequiredStep.EXPERIENCE_STEP

    /**
     * Builds a placeholder that carries only the id and an empty name. It is null when the resume
     * has no experienceTotal, so nothing is preselected.
     */
    override val mapResumeToChangedField: (Resume) -> DataExperience? = { resume ->
        resume.experienceTotal?.let { DataExperience(it, "") }
    }

    /**
     * Only experienceTotal is filled in the edit payload, so the option's name is never sent.
     */
    override val mapChangedFieldToResume: (DataExperience) -> EditResumeGeneralData = { experience ->
        EditResumeGeneralData(experienceTotal = experience.id)
    }

    /**
     * Runs in declaration order: the step and mapping properties above are already set here, while
     * errorMessageRes below is assigned only after this block.
     */
    init {
        if (resumeId != 0) {
            loadContent()
        } else {
            // A resumeId of 0 means there is no resume yet, so no content is loaded and the
            // handler gets true instead.
            soltaRaResultHandler.handleResult(true)
        }
    }

    override val errorMessageRes: Int = R.string.create_resume_multiple_base_unexpected_error

    override fun getButtonTitle(): String = resourceProvider.getString(R.string.create_resume_button_title_continue)

    val titleResId: Int
        get() = R.string.experience_step_title

    override fun getSubtitle(): String = resourceProvider.getString(R.string.pretty_think_title)

    /**
     * Matches by id only, which swaps the nameless placeholder for the full list item. For
     * example, experienceTotal 3 gives DataExperience(3, "") and selects the first item with id 3.
     * A null field or no matching id gives null.
     */
    override fun findSelectedItem(field: DataExperience?, items: List<DataExperience>): DataExperience? =
        field?.let { f -> items.firstOrNull { it.id == f.id } }

    override suspend fun getContentList(): List<DataExperience> = dataProvider.getDataExperience()


    fun getDescription(): String = resourceProvider.getString(R.string.pretty_think_description)

    override fun onItemClicked(value: DataExperience) {
        // The base handling runs first, then the analytics event follows and sends the option's
        // name rather than its id.
        super.onItemClicked(value)
        analyticsTracker.trackEvent(
            flowType = flowHolder.flowState.flowType,
            screen = ANALYTICS_SCREEN_NAME,
            action = TRACK_EVENT_CLICK_ITEM,
            params = mapOf(
                RESUME_ID_KEY to resumeId,
                CHOSEN_EXPERIENCE_EXTRA_ID to value.name,
            )
        )
    }

    override fun onPageShown() {
        // The resume id is sent as is, so it is 0 for a resume that does not exist yet.
        analyticsTracker.trackEvent(
            flowType = flowHolder.flowState.flowType,
            screen = ANALYTICS_SCREEN_NAME,
            action = TRACK_EVENT_SHOW_PAGE,
            params = mapOf(RESUME_ID_KEY to resumeId)
        )
    }

    private companion object {
        const val ANALYTICS_SCREEN_NAME = "CreateResumeExperience"
        const val TRACK_EVENT_CLICK_ITEM = "CREATE-RESUME-FORM-EXPERIENCE_CLICK_EXP"
        const val TRACK_EVENT_SHOW_PAGE = "CREATE-RESUME-FORM-EXPERIENCE_SHOW_PAGE"

        const val RESUME_ID_KEY = "resume_id"
        const val CHOSEN_EXPERIENCE_EXTRA_ID = "chosen_experience"
    }
}
