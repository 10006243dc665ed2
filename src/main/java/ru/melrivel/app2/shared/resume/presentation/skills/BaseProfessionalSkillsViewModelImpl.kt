package ru.melrivel.app2.shared.resume.presentation.skills

import app.network3.ApiErrorParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.a_2
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import limits.LimitsSource
import messages.AutoresponseMessageSource
import ru.melrivel.app2.features.resume.create.presentation.professional.skills.ProfessionalSkillsViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.limits.LimitType
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.professional.skills.RecommendedProfessionalSkill
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import app.suggester.base.BackNavigationViewModel
import usecase.ResumeAttachmentUseCase
import app.resume8.ResumeDraftUseCase
import usecase.ResumeSearchUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource

/**
 * Базовая логика работы с экраном навыков
 *
 * @param resumeId идентификатор резюме, по нему получаем рекомендованные навыки
 * @param position желаемая должность, по ней ищем навыки
 * @param resumeSkills навыки из резюме
 * @param pagingSourceFactory фабрика для [PagingSource]
 * @param savedState кеш для методов [onSkillSelected] и [removeSkill]
 * @param searchApi будет получить навык по его названию
 * @param recommendationApi будет получить рекомендованные навыки
 * @param messages показывает сообщения пользователю
 * @param limits получаем лимит для количества навыков
 */
abstract class BaseProfessionalSkillsViewModelImpl(
    private val resumeId: Int,
    private val position: String?,
    resumeSkills: a_2<List<ProfessionalSkill>>,
    private val pagingSourceFactory: ResumeDraftUseCase,
    private val savedState: SavedStateHandle,
    private val searchApi: ResumeAttachmentUseCase,
    private val recommendationApi: ResumeSearchUseCase,
    private val messages: AutoresponseMessageSource,
    private val limits: LimitsSource,
) : BackNavigationViewModel<ProfessionalSkill>(), ProfessionalSkillsViewModel {

    /**
     * Skills live in SavedStateHandle under "skills", so addSkill and removeSkill must write a new
     * SkillsUIState to that key rather than mutate the list.
     */
    protected val skillsState = savedState.getLiveData<SkillsUIState?>("skills")
    private val recommendedSkills = savedState.getLiveData("recommended skills", emptyList<RecommendedProfessionalSkill>())
    private val hasQuery = MutableLiveData(false)
    final override val messageEvent = SingleLiveEvent<Unit>()

    private val screenName = "CreateResumeSkills"

    init {
        // The incoming skills seed the state only while the saved list is null or empty, so
        // restored or edited skills are never overwritten by a later emission.
        getDisposables() += resumeSkills
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { skills ->
                    val stateSkills = skillsState.value?.skills
                    if (stateSkills == null || stateSkills.isEmpty()) {
                        val state = SkillsUIState(
                            skills.toMutableList(),
                            limits.repository.limitOf(LimitType.SKILL).skillLimit,
                        )
                        savedState["skills"] = state

                        // The baseline is the hash of the skills list just saved, and
                        // getInitialQuery computes the same value from current state, so they
                        // match until the skills change.
                        initialStateHash = getInitialQuery()
                    }
                }
            )

        isLoading.value = true
        ioJobWithErrorHandler(
            { it.printStackTrace(); isLoading.postValue(false) }
        ) {
            // A failed recommendation request goes to the error handler, which clears isLoading;
            // recommendedSkills keeps its previous value.
            val result = recommendationApi.repository.getRecommendations(resumeId)
            val recommendedSkillsList = result.skills.map { RecommendedProfessionalSkill(it, false) }
            recommendedSkills.postValue(recommendedSkillsList)

            isLoading.postValue(false)
        }
    }

    final override fun getSkillsState() = skillsState

    final override fun matchesQuery(resultData: ProfessionalSkill, query: String?): Boolean =
        resultData.name.equals(query, true)

    final override fun createPagingSource(query: String): PagingSource<Int, ProfessionalSkill> {
        var position = position
        // A missing, blank or placeholder position is passed as null so the search does not filter
        // by it.
        if (position == null || position == "Должность не указана" || position.isBlank()) {
            position = null
        }
        // Skills already in the resume are excluded from search results, so a duplicate can only
        // come through onDoneClick or recommendations.
        val excludedIds = skillsState.value?.skills?.map { it.id } ?: emptyList()
        return pagingSourceFactory.create(position, query, excludedIds)
    }

    /**
     * Turns the skills list into a string hash; a null list hashes to 0, giving "0".
     */
    final override fun getInitialQuery(): String = skillsState.value?.skills.hashCode().toString()

    fun addSkill(skill: ProfessionalSkill) {
        val recommendedSkill = recommendedSkills.value?.any { it.skill == skill }
        val state = getRecommendedSkillsState()

        val currentSkills = state.skills
        val limit = state.skillLimit
        // A duplicate id gives an error and returns early; at or over the limit a message is shown
        // and nothing is added. Both still fire messageEvent.
        when {
            currentSkills.any { it.id == skill.id } -> {
                messages.show(R.string.resume_step_skills_skill_already_added, MessageType.ERROR)
                messageEvent.value = Unit
                return
            }
            currentSkills.size >= limit -> {
                messages.show(R.string.resume_step_skills_limit_reached, MessageType.DEFAULT)
            }
            else -> {
                // A fresh list is built so the new SkillsUIState does not share the list held by
                // the previous state.
                val newSkills = currentSkills.toMutableList().apply {
                    add(skill)
                }
                savedState["skills"] = SkillsUIState(newSkills, limit)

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
        // Flags are changed on the existing items in place, then the same list is posted so
        // observers are notified.
        val selectedRecommended = recommendedSkills.value?.map {
            if (it.skill == skill) {
                it.hide = selected
            }
            it
        }
        recommendedSkills.postValue(selectedRecommended)
    }

    /**
     * With no saved state yet, starts from an empty list and the current skill limit.
     */
    private fun getRecommendedSkillsState(): SkillsUIState =
        savedState["skills"] ?: SkillsUIState(
            skills = emptyList(),
            skillLimit = limits.repository.limitOf(LimitType.SKILL).skillLimit,
        )

    override fun onSkillSelected(data: ProfessionalSkill) {
        addSkill(data)
    }

    final override fun getRecommendedSkills() = recommendedSkills

    fun getPosition() = position

    override fun removeSkill(professionalSkill: ProfessionalSkill) {
        updateRecommendedSelection(professionalSkill, false)
        val state = getRecommendedSkillsState()
        val newSkills = state.skills.toMutableList().apply {
            // Removal uses equality on the skill object, not id matching as in the duplicate
            // check.
            remove(professionalSkill)
        }

        savedState["skills"] = SkillsUIState(newSkills, state.skillLimit)
    }

    /**
     * A typed query is looked up by name; the found skill goes through addSkill, so the same
     * duplicate and limit checks apply.
     */
    final override fun onDoneClick(query: String?) {
        if (!query.isNullOrBlank()) {
            isLoading.value = true
            // Results come back on the main thread because setValue is called on the LiveData
            // here.
            getDisposables() += searchApi.repository.getSkill(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { error ->
                    val apiError = ApiErrorParser.parse(error)
                    apiError?.let { notifyMessage.value = it }
                        ?: run { notifyErrorMessage.value = error }
                    isLoading.value = false
                }, onSuccess = {
                    addSkill(it)
                    isLoading.value = false
                })
        }
    }

    final override fun onQueryChanged(query: String?): Boolean {
        hasQuery.value = query?.isNotBlank() ?: false
        return super.onQueryChanged(query)
    }

    final override fun getHasQuery() = hasQuery

    fun trackEvent(action: String?, params: Map<String, Any>) {
        val defaultParam = mapOf("resume_id" to resumeId)
        val requiredParams = emptyMap<String, Any>()
        // Later maps win on key clashes, so resume_id always overrides any caller-supplied value.
        val finalParams = params + defaultParam + requiredParams
        trackEvent(action, screenName, finalParams)
    }
}
