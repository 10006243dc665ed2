/*
 * Drives the resume skills screen. The chosen skills and their limit live as a SkillsUIState under
 * "skills" in the SavedStateHandle, and recommendations live under "recommended skills". The
 * resume's skills stream fills the state only while it holds no skills. An IO job loads
 * recommendations for resumeId once, at construction. Skills picked from search, from
 * recommendations or created from typed text all pass through addSkill, which checks for
 * duplicates and the limit and then hides the matching recommendation; removeSkill undoes both.
 */
package ru.melrivel.app2.shared.resume.presentation.skills

import app.network3.ApiErrorParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import limits.LimitProvider
import messages.AutoresponseMessageSource
import viewmodel.SkillsViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.limits.LimitType
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.professional.skills.RecommendedProfessionalSkill
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import app.suggester.base.BackNavigationViewModel
import usecases.ResumeAttachmentUseCase
import app.resume8.ResumeDraftUseCase
import skillsdomain.ResumeRecommendationsUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource

/**
 * Базовая логика работы с экраном навыков
 *
 * @param resumeId идентификатор резюме, по нему получаем рекомендованные навыки
 * @param resumePosition желаемая должность, по ней ищем навыки
 * @param resumeSkills навыки из резюме
 * @param resumeDraftUseCase фабрика для [PagingSource]
 * @param savedStateHandle кеш для методов [onSkillSelected] и [removeSkill]
 * @param resumeAttachmentUseCase будет получить навык по его названию
 * @param resumeSearchUseCase будет получить рекомендованные навыки
 * @param autoresponseMessageSource показывает сообщения пользователю
 * @param skillsLimits получаем лимит для количества навыков
 */
abstract class BaseProfessionalSkillsViewModelImpl(
    private val resumeId: Int,
    private val resumePosition: String?,
    resumeSkills: Observable<List<ProfessionalSkill>>,
    private val resumeDraftUseCase: ResumeDraftUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val resumeAttachmentUseCase: ResumeAttachmentUseCase,
    private val resumeSearchUseCase: ResumeRecommendationsUseCase,
    private val autoresponseMessageSource: AutoresponseMessageSource,
    private val skillsLimits: LimitProvider,
) : BackNavigationViewModel<ProfessionalSkill>(), SkillsViewModel {

    /**
     * This LiveData reflects whatever is written to savedStateHandle["skills"]; addSkill and
     * removeSkill write there rather than setting the value directly.
     */
    final override val skillsState = savedStateHandle.getLiveData<SkillsUIState>("skills")
    final override val recommendedSkills = savedStateHandle.getLiveData("recommended skills", emptyList<RecommendedProfessionalSkill>())
    final override val hasQuery = MutableLiveData(false)
    final override val loadingState: LiveData<Boolean> get() = isLoading()
    /**
     * Hash of the skill list, taken when resumeSkills first fills an empty state.
     */
    private var initialStateHash = ""
    final override val messageEvent = SingleLiveEvent<Unit>()

    private val screenName = "CreateResumeSkills"

    init {
        compositeDisposable += resumeSkills
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { skills ->
                    val stateSkills = skillsState.value?.skills
                    if (stateSkills == null || stateSkills.isEmpty()) {
                        // Only a missing or empty state is filled, so later emissions don't
                        // overwrite skills already chosen. The SKILL limit count is read at this
                        // moment.
                        val state = SkillsUIState(
                            skills.toMutableList(),
                            skillsLimits.repository.getLimit(LimitType.SKILL).count,
                        )
                        savedStateHandle["skills"] = state

                        initialStateHash = skillsHash()
                    }
                }
            )

        // Set synchronously before the job starts; both the success path and the error handler
        // post false, so the flag clears either way.
        isLoading.value = true
        ioJobWithErrorHandler(
            { it.printStackTrace(); isLoading.postValue(false) }
        ) {
            val result = resumeSearchUseCase.repository.getRecommendationSkillsByResume(resumeId)
            // Each recommended skill is wrapped with a false flag before posting.
            val recommendedSkillsList = result.skills.map { RecommendedProfessionalSkill(it, false) }
            recommendedSkills.postValue(recommendedSkillsList)

            isLoading.postValue(false)
        }
    }

    /**
     * Case-insensitive comparison of the whole name; a null query never matches.
     */
    fun matchesQuery(resultData: ProfessionalSkill, query: String?): Boolean =
        resultData.name.equals(query, true)

    final override fun createPagingSource(query: String): PagingSource<Int, ProfessionalSkill> {
        var position = resumePosition
        // A null, blank or placeholder position is sent to the paging source as null.
        if (position == null || position == "Должность не указана" || position.isBlank()) {
            position = null
        }
        // Ids already chosen are excluded from results; with no state yet nothing is excluded.
        val excludedIds = skillsState.value?.skills?.map { it.id } ?: emptyList()
        return resumeDraftUseCase.createPagingSource(position, query, excludedIds)
    }

    /**
     * Equal lists in the same order give the same string; a null list hashes to 0.
     */
    private fun skillsHash(): String = skillsState.value?.skills.hashCode().toString()

    fun addSkill(skill: ProfessionalSkill) {
        val recommendedSkill = recommendedSkills.value?.any { it.skill == skill }
        // Falls back to an empty list with the current SKILL limit when nothing is saved yet.
        val state = getRecommendedSkillsState()

        val currentSkills = state.skills
        val limit = state.skillLimit
        when {
            // Duplicates are matched by id, not equality. This branch fires messageEvent itself
            // and returns early.
            currentSkills.any { it.id == skill.id } -> {
                autoresponseMessageSource.show(R.string.resume_step_skills_skill_already_added, MessageType.ERROR)
                messageEvent.value = Unit
                return
            }
            // At the limit (e.g. 10 skills with limit 10) nothing is added and only a message is
            // shown; control falls through to messageEvent.
            currentSkills.size >= limit -> {
                autoresponseMessageSource.show(R.string.resume_step_skills_limit_reached, MessageType.DEFAULT)
            }
            else -> {
                // A new list is built so the saved state gets a fresh SkillsUIState.
                val newSkills = currentSkills.toMutableList().apply {
                    add(skill)
                }
                savedStateHandle["skills"] = SkillsUIState(newSkills, limit)

                // cкрыть использованный навык
                updateRecommendedSelection(skill, true)
            }
        }
        messageEvent.value = Unit
    }

    private fun updateRecommendedSelection(
        skill: ProfessionalSkill,
        selected: Boolean,
    ) {
        // Mutates matching items in place, found by ProfessionalSkill equality, then posts the
        // same items again so observers are notified.
        val selectedRecommended = recommendedSkills.value?.map {
            if (it.skill == skill) {
                it.hide = selected
            }
            it
        }
        recommendedSkills.postValue(selectedRecommended)
    }

    private fun getRecommendedSkillsState(): SkillsUIState =
        savedStateHandle["skills"] ?: SkillsUIState(
            skills = emptyList(),
            skillLimit = skillsLimits.repository.getLimit(LimitType.SKILL).count,
        )

    override fun onSkillSelected(data: ProfessionalSkill) {
        addSkill(data)
    }

    override fun getPosition() = resumePosition

    override fun removeSkill(professionalSkill: ProfessionalSkill) {
        // Unhides the recommendation before removing the skill, so it can be picked again.
        updateRecommendedSelection(professionalSkill, false)
        val state = getRecommendedSkillsState()
        val newSkills = state.skills.toMutableList().apply {
            // Removes the first element equal to the skill; if none matches, the skills stay the
            // same.
            remove(professionalSkill)
        }

        savedStateHandle["skills"] = SkillsUIState(newSkills, state.skillLimit)
    }

    fun onDoneClick(query: String?) {
        // A null or blank query does nothing. Otherwise the repository creates a skill from the
        // text, and addSkill runs on the main thread.
        if (!query.isNullOrBlank()) {
            isLoading.value = true
            // Errors parsed as API errors go to apiV4Error, other errors go to errorData; loading
            // clears on both paths.
            compositeDisposable += resumeAttachmentUseCase.repository.create(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { error ->
                    val apiError = ApiErrorParser.parse(error)
                    apiError?.let { apiV4Error.value = it }
                        ?: run { errorData.value = error }
                    isLoading.value = false
                }, onSuccess = {
                    addSkill(it)
                    isLoading.value = false
                })
        }
    }

    final override fun onQueryChanged(query: String?): Boolean {
        // True only for non-null text with at least one non-whitespace character.
        hasQuery.value = query?.isNotBlank() ?: false
        return super.onQueryChanged(query)
    }

    override fun trackEvent(action: String?, params: Map<String, Any>) {
        val defaultParam = mapOf("resume_id" to resumeId)
        val requiredParams = emptyMap<String, Any>()
        // On key clashes the right operand wins, so resume_id always replaces a value supplied by
        // the caller.
        val finalParams = params + defaultParam + requiredParams
        trackEvent(action, screenName, finalParams)
    }
}
