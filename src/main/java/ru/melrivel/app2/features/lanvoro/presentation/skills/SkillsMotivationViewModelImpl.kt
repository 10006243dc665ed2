/*
 * Drives a screen where the user picks recommended skills to add to a resume. The initial skill
 * list and subtitle come from navigation arguments, and toggled choices collect in an ordered set.
 * On submit, an empty selection only shows an error. Otherwise the chosen skills are sent as a
 * resume edit on an IO job, and then, on the UI thread, an analytics event is logged, a
 * confirmation is shown, the screen navigates away and loading is cleared. Any failure goes to
 * onErrorProcess, which shows a message and clears loading.
 */
package ru.melrivel.app2.features.lanvoro.presentation.skills

import mapping.toApiSkill
import app.network.api.ApiV4Service
import app.network3.ApiErrorParser
import app.resources.ResourceProvider
import messages.AutoresponseMessageSource
import motivation.ViewModelContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import motivation.LanvoRoNavigator
import io.SkillsMotivationViewModel
import ko.MotivationNavigationArgs
import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.lanvoro.R
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

internal class SkillsMotivationViewModelImpl(
    savedStateHandle: SavedStateHandle,
    private val resumeApi: ApiV4Service,
    private val messenger: AutoresponseMessageSource,
    private val resourceProvider: ResourceProvider,
    private val router: LanvoRoNavigator,
    viewModelContext: ViewModelContext,
) : BaseViewModelImpl(), SkillsMotivationViewModel {

    /**
     * Navigation arguments are read once from the saved state, and every later resume id, position
     * and recommendation lookup uses this model.
     */
    private val navigationModel = MotivationNavigationArgs.from(savedStateHandle).navigationModel

    /**
     * When there is no recommendation, the list starts empty, so the opening analytics event gets
     * an empty skills map.
     */
    private val skills: MutableLiveData<List<ProfessionalSkill>> =
        MutableLiveData(navigationModel.recommendationSkills?.skills ?: emptyList())

    private val error: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    private val title = MutableLiveData(resourceProvider.getString(R.string.resume_skills_title))

    /**
     * A missing resume position gives an empty subtitle rather than null.
     */
    private val description: MutableLiveData<String> = MutableLiveData(navigationModel.resumeData?.position ?: "")

    override fun getLoading(): LiveData<Boolean> = isLoading

    override fun getSkills(): LiveData<List<ProfessionalSkill>> = skills

    override fun getTitle(): LiveData<String> = title

    override fun getSubtitleValue(): LiveData<String> = description

    /**
     * A linked set ignores duplicate selections and keeps the order of selection, which sets the
     * order of skills in the edit request and in the success event.
     */
    private val selectedSkills = linkedSetOf<ProfessionalSkill>()

    init {
        // Runs once, at creation: it logs the popup as shown, with skills keyed from 1 (a two-item
        // list gives keys 1 and 2), and then calls setViewed in the same IO job.
        ioJob {
            logSkillsEvent(
                eventName = EVENT_SHOW_ADD_SKILL_POPUP_NAME,
                params = mapOf(
                    "additionally" to mapOf(
                        "skills" to skills.value?.mapIndexed { index, professionalSkill ->
                            index + 1 to mapOf("skill_name" to professionalSkill.name)
                        }?.toMap(),
                        "skill_recommendation_id" to navigationModel.recommendationSkills?.requestId
                    )
                )
            )
            with(viewModelContext) {
                motivationApi.setViewed(navigationModel.resumeId, navigationModel.name, 1)
            }
        }
    }

    private fun logSkillsEvent(eventName: String, params: Map<String, Any>) {
        // The resume id goes first in the merged map, so a key of the same name in params would
        // replace it.
        analyticsTracker.logEvent(ANALYTICS_EVENT_TENANT_NAME, eventName, mapOf(PARAM_RESUME_ID to navigationModel.resumeId) + params)
    }

    override fun isSelected(skill: ProfessionalSkill): Boolean = skill in selectedSkills

    override fun setSkillSelected(skill: ProfessionalSkill, selected: Boolean) {
        // Any toggle clears an error that is showing, so an empty-selection message goes away once
        // the user interacts.
        if (!error.value.isNullOrBlank()) error.value = ""
        if (selected) {
            selectedSkills.add(skill)
        } else {
            selectedSkills.remove(skill)
        }
    }

    override fun handleSubmit() {
        // With nothing selected, no request is made and loading stays unchanged; the message is
        // both stored in error and shown.
        if (selectedSkills.isEmpty()) {
            error.value = resourceProvider.getString(R.string.resume_empty_list_error)
            messenger.showMessage(error.value.orEmpty(), MessageType.ERROR)
            return
        }
        error.value = ""
        isLoading.value = true
        // A failed request or failed await skips the success block entirely, and onErrorProcess
        // takes over.
        ioJobWithErrorHandler(::onErrorProcess) {
            resumeApi.editResumeParts(
                ApiV4BaseRequest(
                    ApiV4EditPartsRequest(
                        resume = ApiV4Resume(
                            id = navigationModel.resumeId,
                            skills = selectedSkills.toList().map(ProfessionalSkill::toApiSkill)
                        )
                    )
                )
            ).await()
            // LiveData values are set here, so this block is switched to the UI job after the
            // network call.
            uiJob {
                logSkillsEvent(
                    eventName = EVENT_ADD_SKILL_POPUP_SUCCESS_ADD_NAME,
                    params = mapOf(
                        "additionally" to mapOf(
                            "skills" to selectedSkills.map { skill ->
                                (skills.value ?: emptyList()).indexOf(skill).let {
                                    // Keys are 1-based positions in the displayed list: a skill at
                                    // index 2 becomes key 3. A selected skill not found in that
                                    // list gets index -1 and therefore key 0, and several such
                                    // skills collapse into one entry, because toMap keeps the last
                                    // one.
                                    it + 1 to mapOf("skill_name" to skill.name)
                                }
                            }.toMap(),
                            "skill_recommendation_id" to navigationModel.recommendationSkills?.requestId.orEmpty()
                        )
                    )
                )
                messenger.showMessage(resourceProvider.getFormattedString(R.string.resume_skills_added, navigationModel.resumeData?.position.orEmpty()))
                // Navigation happens only after the edit request succeeds; loading is cleared
                // after it.
                router.navigateToDestination(2131363133)
                isLoading.value = false
            }
        }
    }

    /**
     * When the parser gives no global error text, a generic unknown-error string is used, so the
     * message is never null. Loading is reset here, so the user can submit again.
     */
    private fun onErrorProcess(throwable: Throwable) = uiJob {
        error.value = ApiErrorParser.parse(throwable)
            ?.globalError ?: resourceProvider.getString(R.string.error_unknown)
        messenger.showMessage(error.value.orEmpty(), MessageType.ERROR)
        isLoading.value = false
    }

    private companion object {
        const val ANALYTICS_EVENT_TENANT_NAME = "MotivationSkillsFlowAnalytics"
        const val PARAM_RESUME_ID = "resume_id"
        const val EVENT_SHOW_ADD_SKILL_POPUP_NAME = "VACANCY-SEARCH-RESULTS_SHOW_ADD-SKILL-POPUP"
        const val EVENT_ADD_SKILL_POPUP_SUCCESS_ADD_NAME = "ADD-SKILL-POPUP_SUCCESS_SKILLS-ADD"
    }
}
