/*
 * ViewModel for the skills step of a step-by-step resume flow. The base class is seeded from the
 * resume in the skills holder. Members reached through with(flowProvider.store) supply analytics,
 * the loading flag, the skills state and the flow type. Showing the page, choosing a skill and
 * removing one are logged. Saving sends the chosen skills to the sync use case on an IO job, then
 * clears loading and routes past the skills step on the UI job. Failures go to onUpdateResumeError
 * instead.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.skills

import usecases.ResumeAttachmentUseCase
import app.resume8.ResumeDraftUseCase
import skillsdomain.ResumeRecommendationsUseCase
import app.network3.ApiErrorParser
import io.reactivex.Observable
import limits.LimitProvider
import messages.AutoresponseMessageSource
import router.CreateResumeFlowRouterInput
import androidx.lifecycle.SavedStateHandle
import app.resume3.EditResumeGeneralData
import app.resume.sync.ResumeSyncUseCase
import resume.flow.ResumeDetailsHolder
import resume.flow.SoltaRaResultHandler
import resume.flow.ResumeSkillsHolder
import app.skill.ChosenSkill
import viewmodel.CreateResumeSkillsViewModel
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import ru.melrivel.app2.shared.resume.presentation.skills.BaseProfessionalSkillsViewModelImpl

/**
 * With no resume in the holder, the base gets id 0, an empty position and a one-shot Observable of
 * an empty skill list.
 */
internal class CreateResumeSkillsViewModelImpl(
    resumeDraftUseCase: ResumeDraftUseCase,
    savedStateHandle: SavedStateHandle,
    resumeAttachmentUseCase: ResumeAttachmentUseCase,
    resumeSearchUseCase: ResumeRecommendationsUseCase,
    autoresponseMessageSource: AutoresponseMessageSource,
    skillsHolder: ResumeSkillsHolder,
    private val router: CreateResumeFlowRouterInput,
    private val updateResumeUseCase: ResumeSyncUseCase,
    resultHandler: SoltaRaResultHandler,
    limits: LimitProvider,
    private val flowProvider: ResumeDetailsHolder
) : BaseProfessionalSkillsViewModelImpl(
    resumeId = skillsHolder.resume?.id ?: 0,
    resumePosition = skillsHolder.resume?.position ?: "",
    resumeSkills = Observable.just(skillsHolder.resume?.skills.orEmpty()),
    resumeDraftUseCase = resumeDraftUseCase,
    savedStateHandle = savedStateHandle,
    resumeAttachmentUseCase = resumeAttachmentUseCase,
    resumeSearchUseCase = resumeSearchUseCase,
    autoresponseMessageSource = autoresponseMessageSource,
    skillsLimits = limits,
), CreateResumeSkillsViewModel {

    init {
        // A missing resume id reports true to the result handler during construction, before any
        // view callback runs.
        if (skillsHolder.resume?.id == null) {
            resultHandler.handleResult(true)
        }
    }

    override fun onViewCreated() = with(flowProvider.store) {
        // The tracking lambda is built and then invoked
        val showPageEvent = { trackEvent("CREATE-RESUME-FORM-SKILLS_SHOW_PAGE", emptyMap()) }
        showPageEvent()
        val isEditFlow = flowTypeContainer.flowType is CreateSoltaRaType.Edit
    }

    override fun onRetry() {
    }

    /**
     * Loading is raised first so it covers the sync. Each exit clears it again: the success UI job
     * or the error handler.
     */
    override fun onSaveClick(): Unit = with(flowProvider.store) {
        isLoading.value = true

        // The chosen skills are logged as ChosenSkill(id, name) pairs. A null state or list logs
        // an empty list.
        val trackNextEvent = {
            trackEvent(
                "CREATE-RESUME-FORM-SKILLS_CLICK_NEXT",
                mapOf(
                    "chosen_skills" to skillsState.value?.skills?.map { ChosenSkill(it.id, it.name) }.orEmpty()
                )
            )
        }

        trackNextEvent()

        val isEditFlow = flowTypeContainer.flowType is CreateSoltaRaType.Edit

        // Only the skills field of EditResumeGeneralData is filled. If syncResume throws, the
        // uiJob never starts and onUpdateResumeError handles the failure.
        ioJobWithErrorHandler(::onUpdateResumeError) {
            updateResumeUseCase.syncResume(EditResumeGeneralData(skills = skillsState.value?.skills))
            uiJob {
                isLoading.value = false

                // Routing happens only after a successful sync, on the UI job, with the store's
                // current flow type container.
                router.proceed(CreateResumeRequiredStep.SKILLS_STEP, flowProvider.store.flowTypeContainer)
            }
        }
    }

    override fun onBackClick() {
    }

    /**
     * Runs on the UI job. A parsed API error goes to apiV4Error, and a null parse result falls
     * back to the common error string. Either way loading is cleared.
     */
    private fun onUpdateResumeError(error: Throwable) {
        uiJob {
            val callback = ApiErrorParser.parse(error)

            if (callback != null) {
                apiV4Error.value = callback
            } else {
                errorMessage.value = R.string.error_common
            }

            isLoading.value = false
        }
    }

    /**
     * The skill is added first, and the event then logs its id and name.
     */
    override fun onSkillSelected(data: ProfessionalSkill) = with(flowProvider.store) {
        addSkill(data)

        val trackSkillEvent = {
            trackEvent(
                "CREATE-RESUME-FORM-SKILLS_CLICK_SKILL",
                mapOf(
                    "chosen_skill_id" to data.id,
                    "chosen_skill_name" to data.name
                )
            )
        }
        trackSkillEvent()
        val isEditFlow = flowTypeContainer.flowType is CreateSoltaRaType.Edit
    }

    override fun removeSkill(professionalSkill: ProfessionalSkill) = with(flowProvider.store) {
        // The base removal runs before logging. The event name is the same one selection uses,
        // with the removed skill's id and name.
        super.removeSkill(professionalSkill)

        val trackSkillEvent = {
            trackEvent(
                "CREATE-RESUME-FORM-SKILLS_CLICK_SKILL",
                mapOf(
                    "chosen_skill_id" to professionalSkill.id,
                    "chosen_skill_name" to professionalSkill.name,
                )
            )
        }
        trackSkillEvent()
        val isEditFlow = flowTypeContainer.flowType is CreateSoltaRaType.Edit
    }
}
