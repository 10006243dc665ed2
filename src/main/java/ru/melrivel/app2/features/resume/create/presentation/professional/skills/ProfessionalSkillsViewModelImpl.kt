/*
 * Drives the skills step of the resume wizard. It keeps two lists in a SavedStateHandle and
 * exposes them to the view as state flows: the chosen skills with their limit, and the recommended
 * skills with a selected flag each. Construction seeds the chosen list from the lookup dictionary
 * stream and loads recommendations for the resume in a coroutine. The add and remove calls rewrite
 * the saved list, keep each recommendation's flag in step and report analytics. Saving sends a
 * Resume built from the chosen skills, then on success tracks which skills came from
 * recommendations and routes to the summary.
 */
package ru.melrivel.app2.features.resume.create.presentation.professional.skills

import androidx.lifecycle.SavedStateHandle
import app.network3.ApiErrorParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import limits.LimitProvider
import mapper.toAnalyticsModel
import messages.AutoresponseMessageSource
import app.soltara.ResumeWizardView
import app.profile.skills.ProfessionalSkillsView
import resumedata.GetRequiredFieldsValidationUseCase
import resumedata.GetResumeLookupDictionariesUseCase
import app.repositories.ResumeRepositoryHolder
import app.viewmodel.BackHandlingViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.limits.LimitType
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.professional.skills.IsSkillRecommended
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.professional.skills.RecommendedProfessionalSkill
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.ui.mvvm.lifecycle.launchSafeWithHandling
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.shared.resume.presentation.skills.SkillsUIState
import skillsdomain.ResumeRecommendationsUseCase

class ProfessionalSkillsViewModelImpl(
    pageSource: String,
    private val savedStateHandle: SavedStateHandle,
    getResumeLookupDictionariesUseCase: GetResumeLookupDictionariesUseCase,
    router: ResumeWizardView,
    private val saveResumeUseCase: UpdateOrCreateScenario,
    private val resumeHolder: ResumeRepositoryHolder,
    getRequiredFieldsValidationUseCase: GetRequiredFieldsValidationUseCase,
    private val recommendationInteractor: ResumeRecommendationsUseCase,
    private val messageProvider: AutoresponseMessageSource,
    private val limitsProvider: LimitProvider,
) : BackHandlingViewModel(
    "EDIT-RESUME-FORM-SKILLS",
    getRequiredFieldsValidationUseCase.storage.getResumeId(),
    pageSource,
    router
),
    ProfessionalSkillsView {

    /**
     * Resume id read from the validation storage, falling back to 0 when the storage returns null;
     * it is the key for the recommendation request below.
     */
    private val professionId: Int = getRequiredFieldsValidationUseCase.storage.getResumeId() ?: 0
    /**
     * Holds the requestId of the last recommendation response and stays null until that request
     * succeeds. It is sent with the add event only when the added skill was among the
     * recommendations.
     */
    private var skillRecommendationId: String? = null

    /**
     * Backed by the "skills" key, so the list and limit are restored with the handle. It starts
     * empty with a limit of 1 until the dictionary stream writes the configured limit.
     */
    private val skillsState = savedStateHandle.getStateFlow("skills", SkillsUIState(emptyList(), 1))
    override fun getAvailableSkills() = skillsState

    private val recommendedSkillsState =
        savedStateHandle.getStateFlow("recommended skills", emptyList<RecommendedProfessionalSkill>())
    override fun getSelectedSkills() = recommendedSkillsState

    init {
        compositeDisposable += getResumeLookupDictionariesUseCase.repository
            .skills
            .subscribeBy(onError = {
                it.printStackTrace()
            }, onNext = { skills ->
                // Apply the dictionary skills only while nothing has been selected yet
                if (skillsState.value.skills.isEmpty()) {
                    val limit = limitsProvider.repository.getLimit(LimitType.SKILL).count
                    savedStateHandle["skills"] = SkillsUIState(skills.toMutableList(), limit)
                    // Runs after the write above, so the baseline hash is taken from the
                    // dictionary list just stored.
                    updateInitialHash(defaultSearchText)
                }
            })

        // Set synchronously here and cleared with postValue in both the success path and the error
        // handler, so a failed request does not leave the loader showing.
        isLoading.value = true
        launchSafeWithHandling(handler = {
            it.printStackTrace()
            isLoading.postValue(false)
        }) {
            val result = recommendationInteractor.repository.getRecommendationSkillsByResume(professionId)
            skillRecommendationId = result.requestId
            // Every recommendation starts unselected, even when the same skill is already in the
            // chosen list.
            val skills = result.skills.map { RecommendedProfessionalSkill(it, false) }
            savedStateHandle["recommended skills"] = skills
            isLoading.postValue(false)
        }
    }

    fun onPageShown() {
        trackEvent("EDIT-RESUME-FORM-SKILLS_SHOW_PAGE")
    }

    /**
     * Takes the skill out of the chosen list. Its recommended item is marked unselected first,
     * then the first entry equal to it is removed. A skill that is not in the list leaves the list
     * unchanged, but the state is still rewritten.
     */
    override fun addSkill(professionalSkill: ProfessionalSkill) {
        setRecommendedSelected(professionalSkill, false)
        val skillsState = getCurrentSkillsState()

        val updated = skillsState.skills.toMutableList().apply {
            remove(professionalSkill)
        }
        savedStateHandle["skills"] = SkillsUIState(updated, skillsState.skillLimit)
    }

    /**
     * Blocks the calling thread on the resume Single to read its position, then passes that
     * position and the current chosen skills to the router.
     */
    override fun clearSkills() {
        val resume = resumeHolder.repository.getResume().blockingGet()
        val skills = skillsState.value.skills
        router.showSkills(resume.position, skills)
    }

    /**
     * Equal list contents give the same string, so comparing it with the hash taken in init shows
     * whether the chosen list changed.
     */
    override val defaultSearchText: String
        get() = skillsState.value.skills.hashCode().toString()

    /**
     * Adds data to the chosen list. The id check runs first: a duplicate id shows an error. The
     * limit check comes next: with a limit of 3 and three skills chosen, a fourth is refused.
     * selected is computed before any flag update, so it records whether the skill was
     * recommended.
     */
    override fun removeSkill(data: ProfessionalSkill) {
        val selected = recommendedSkillsState.value.any { it.skill == data }

        val skillsState = getCurrentSkillsState()
        if (skillsState.skills.any { it.id == data.id }) {
            messageProvider.showMessage(
                R.string.resume_create_selected_skill,
                MessageType.ERROR
            )
            return
        }
        if (skillsState.skills.size >= skillsState.skillLimit) {
            messageProvider.showMessage(
                R.string.resume_create_skill_limit,
                MessageType.DEFAULT
            )
            return
        }

        val updated = skillsState.skills.toMutableList().apply {
            add(data)
        }
        savedStateHandle["skills"] = SkillsUIState(updated, skillsState.skillLimit)

        // Marks the matching recommendation selected only after the list write, so refused adds
        // leave the flags untouched.
        setRecommendedSelected(data, true)
        trackEventWithParams(
            "EDIT-RESUME-FORM_CLICK_ADD-SKILL",
            mapOf(
                "additionally" to mapOf(
                    "skill_name" to data.name,
                    "is_use_skill_recomm" to selected,
                    "skill_recommendation_id" to if (selected) skillRecommendationId else null
                )
            )
        )
    }

    override fun onSaveClick() {
        val skills = skillsState.value.skills

        // Work is subscribed on the io scheduler and observed on the main thread, so the callbacks
        // can set LiveData values directly.
        isLoading.value = true
        compositeDisposable +=
            saveResumeUseCase.invoke(Resume(skills = skills))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        isLoading.value = false
                        apiV4Error.value = ApiErrorParser.parse(error)
                    },
                    onComplete = {
                        val map = mutableMapOf<String, Any?>(
                            "skills" to skills.map { it.toAnalyticsModel() }
                        )
                        skills.map { skill ->
                            val isRecommended = recommendedSkillsState.value.any { it.skill == skill }
                            // Each skill adds a key by its name beside the "skills" list, so two
                            // skills with the same name collapse into one entry.
                            map.put(skill.name, IsSkillRecommended(isRecommended))
                        }

                        trackEventWithParams(
                            "EDIT-RESUME-FORM-SKILLS_CLICK_SUBMIT",
                            mapOf("additionally" to map)
                        )

                        router.showSummary()
                        isLoading.value = false
                    })
    }

    /**
     * Reads the saved value directly and falls back to an empty list with the configured skill
     * limit when the key is absent.
     */
    private fun getCurrentSkillsState(): SkillsUIState {
        return savedStateHandle.get<SkillsUIState>("skills")
            ?: SkillsUIState(
                emptyList(),
                limitsProvider.repository.getLimit(LimitType.SKILL).count,
            )
    }

    /**
     * The matching items are replaced with copies carrying the new select flag, and the list is
     * then written back so the state flow emits.
     */
    private fun setRecommendedSelected(skill: ProfessionalSkill, selected: Boolean) {
        val skills = recommendedSkillsState.value.map {
            if (it.skill == skill) RecommendedProfessionalSkill(it.skill, selected) else it
        }
        savedStateHandle["recommended skills"] = skills
    }

    /**
     * Back navigation goes straight to the summary without saving the chosen skills.
     */
    override fun navigateBack() {
        router.showSummary()
    }
}
