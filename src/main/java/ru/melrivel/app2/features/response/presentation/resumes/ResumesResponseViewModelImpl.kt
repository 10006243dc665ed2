/*
 * Drives the screen where the user picks one of their resumes to respond to a vacancy with. Screen
 * state is kept in the SavedStateHandle under the key "state" and exposed as LiveData, and every
 * change goes through updateState. On creation it loads the resume list and follows the repository
 * flow, turning each emitted list into published and unpublished groups with a preselected resume.
 * Submitting checks the selected resume, routes away if it is blocked or incomplete, and otherwise
 * publishes it if needed and sends the response on an IO job before switching back to the UI job
 * for analytics and navigation. Failures end loading with either an error message or the error
 * state.
 */
package ru.melrivel.app2.features.response.presentation.resumes

import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.rx2.await
import messages.AutoresponseMessageSource
import messages.AutoresponseMessageSource as MessageNotifier
import apierrors.parseApiError
import kotlinx.coroutines.flow.onStart
import app.resources.ResourceProvider
import responserouting.ResponseRouter
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.PublishResumeUseCase
import source.holders.AutoresponseNotifier
import repository.ResumeListRepository
import app.ui.blocking.ResumeRouter
import app.resume2.ResumesResponseView
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.response.R
import ru.melrivel.app2.features.response.ui.missingfields.MissingField
import ru.melrivel.app2.features.response.ui.resumes.ResumeListGroup
import ru.melrivel.app2.features.response.ui.resumes.ResumeListGroup.Creatable
import ru.melrivel.app2.features.response.ui.resumes.ResumeListGroup.Expandable
import ru.melrivel.app2.features.response.ui.resumes.ResumesResponseState
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.resume.domain.scenario.CheckResumeCreateLimitUseCase
import ru.melrivel.app2.shared.scenarios.CreateVacancyResponseScenario

/**
 * messageProvider and messageDisplay share the same type through an import alias; vacancyData,
 * letter, recommendationId and both ParamsBundle values are only forwarded to routing and
 * analytics.
 */
class ResumesResponseViewModelImpl(
    private val savedState: SavedStateHandle,
    private val vacancyData: ResponseVacancyData,
    private val letter: String?,
    private val recommendationId: String?,
    private val additionalParams: ParamsBundle?,
    private val extraParams: ParamsBundle?,
    private val resumeListRepository: ResumeListRepository,
    private val resumeUseCase: AutoresponseNotifier,
    private val resourceManager: ResourceProvider,
    private val router: ResponseRouter,
    private val blockedRouter: ResumeRouter,
    private val responseScenario: CreateVacancyResponseScenario,
    private val responseRepository: PublishResumeUseCase,
    private val messageProvider: AutoresponseMessageSource,
    private val analytics: AnalyticsTracker,
    private val messageDisplay: MessageNotifier,
    private val createResumeScenario: CheckResumeCreateLimitUseCase
) : ViewModel(), ResumesResponseView {

    /**
     * Passed as the first argument of every analytics call.
     */
    private val screenName = "CHOOSE_RESUME_FORM"

    /**
     * The LiveData is backed by the saved-state key "state", so updateState writing that key is
     * what notifies observers; the loading=true default applies only when nothing is saved yet.
     */
    private val stateLiveData = savedState.getLiveData("state", ResumesResponseState(loading = true))
    override fun getState(): LiveData<ResumesResponseState> = stateLiveData

    init {
        // Guarded by the saved state, so a re-created ViewModel with the same handle does not send
        // the page-show event again.
        trackEventOnce("CHOOSE-RESUME-FORM_SHOW_PAGE")

        // The onStart load failure is reported but does not stop collection, while catch handles
        // errors raised by the flow itself; each emitted list goes to onResumeListUpdated.
        uiJob {
            // the list is fetched (or read from the cache) when the screen opens, then followed
            resumeListRepository.getSoltaRa()
                .onStart { runCatching { resumeListRepository.getResumeList() }.onFailure { onLoadResumeError(it) } }
                .catch { onLoadResumeError(it) }
                .collectLatest(::onResumeListUpdated)
        }
    }

    override fun onResponseClicked() {
        // Without a selected resume or its id, nothing happens, not even analytics.
        val resume = stateLiveData.value?.selectedResume ?: return
        val resumeId = resume.id ?: return

        trackEvent(
            event = "CHOOSE-RESUME-FORM_CLICK_SUBMIT",
            params = mapOf(
                "resume_id" to resumeId,
                "is_published" to (resume.published == true)
            )
        )

        // Checked before the required fields, so a blocked resume never reaches the missing-fields
        // screen.
        if (resume.moderatorStatus == DataModeratorStatus.BLOCKED) {
            blockedRouter.showBlockedResume()
            return
        }

        // check missings fields
        val missingFields = mutableListOf<MissingField>()
        if (resume.fullName.isNullOrEmpty()) {
            missingFields.add(MissingField.NAME)
        }
        // A position equal to this fixed placeholder text counts as missing too.
        if (resume.position.isNullOrEmpty() || resume.position == "Должность не указана") {
            missingFields.add(MissingField.POSITION)
        }
        // Contacts are missing only when both phone and email are empty.
        if (resume.phone.isNullOrEmpty() && resume.email.isNullOrEmpty()) {
            missingFields.add(MissingField.CONTACTS)
        }
        if (resume.birthday.isNullOrEmpty()) {
            missingFields.add(MissingField.BIRTHDAY)
        }
        if (resume.gender == null) {
            missingFields.add(MissingField.GENDER)
        }
        if (resume.citizenship == null) {
            missingFields.add(MissingField.CITIZENSHIP)
        }

        if (missingFields.isNotEmpty()) {
            // All response extras are forwarded so that screen can carry on the response; loading
            // is never shown on this path.
            router.toMissingFields(resumeId, resume.published == true, vacancyData, missingFields, recommendationId, letter, additionalParams, extraParams)
            return
        }

        // Loading is shown only once every check has passed.
        updateState { copy(loading = true) }

        ioJobWithErrorHandler(::onResponseError) {
            // an unpublished resume is handled before responding with it
            if (resume.published != true) {
                // Awaited, so the response is sent only after publishing finishes; a publishing
                // failure skips the response.
                responseRepository(resumeId).await()
            }

            // The returned motivation is what the success screen receives.
            val motivation = responseScenario(
                resumeId,
                vacancyData.vacancyId
            ).await()

            // a failed reload does not affect the sent response
            runCatching { resumeUseCase.await() }

            // Analytics, navigation and state changes are switched back to the UI job from the IO
            // job.
            uiJob {
                // Builds resume_id and vacancy_id, adds recommendation_id when present, and puts
                // the whole additionalParams map as one "additionally" value.
                val params = with(mutableMapOf<String, Any?>()) {
                    putAll(mapOf(
                        "resume_id" to resumeId,
                        "vacancy_id" to vacancyData.vacancyId
                    ))

                    recommendationId
                        ?.let { put("recommendation_id", it) }

                    additionalParams
                        ?.let { put("additionally", it.params) }

                    this
                }

                // Extra params are merged flat on top, so an extra key such as "vacancy_id" would
                // replace the value set above.
                val allParams = mutableMapOf<String, Any?>().also { map ->
                    map.putAll(params)
                    extraParams?.params?.let { map.putAll(it) }
                }

                // The same map is logged under two event names.
                trackEvent("CHOOSE-RESUME-FORM_SUCCESS_RESPONSE", allParams)
                trackEvent("APP_SUCCESS_RESPONSE", allParams)

                router.toSuccess(motivation)

                updateState { copy(loading = false) }
                messageProvider.showMessage(R.string.autoresponse_test_custom_letter_success_message)
            }
        }
    }

    override fun onRetryClicked() {
        updateState { copy(loading = true) }
        // A failure goes to onLoadResumeError, which turns on the error state.
        ioJobWithErrorHandler(::onLoadResumeError) {
            // refresh() skips an empty cache, so after a failed first load the list is fetched again
            if (resumeListRepository.isCached()) resumeUseCase.await() else resumeListRepository.getResumeList()
        }
    }

    override fun onResumeSelected(resume: Resume) {
        // With a null id the params are null and the event is logged with an empty map.
        trackEvent(
            event = "CHOOSE-RESUME-FORM_CLICK_RESUME",
            params = resume.id?.let {
                mapOf(
                    "resume_id" to it,
                    "is_published" to (resume.published == true)
                )
            }
        )
        // Only the selection changes; the groups stay as they are.
        updateState { copy(selectedResume = resume) }
    }


    /**
     * Sets the expanded flag of the unpublished group; both events are sent only when expanding,
     * each once per saved state.
     */
    override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            trackEventOnce("CHOOSE-RESUME-FORM_CLICK_SHOW-UNPUBLISHED")
            trackEventOnce(
                event = "CHOOSE-RESUME-FORM_CLICK_UNPUBLISH",
                params = extraParams?.params?.toMutableMap()?.apply { put("vacancy_id", vacancyData.vacancyId) }
            )
        }
        updateState {
            val group = unpublishedGroup as? Expandable
            copy(unpublishedGroup = group?.copy(expanded = refreshing))
        }
    }

    override fun showEmpty() {

        trackEvent(event = "CHOOSE-RESUME-FORM_CLICK_CREATE-RESUME")

        // Returns after the event is tracked when there is no state yet.
        val resumeCount = stateLiveData.value?.resumeCount ?: return
        // Navigation is handed to createResumeScenario as a callback together with the current
        // resume count.
        createResumeScenario(resumeCount) {
            router.toCreateResume(vacancyData)
        }
    }

    /**
     * Despite the name, this logs the edit event and opens the edit screen; a null id logs with
     * empty params and does not navigate.
     */
    override fun onResumeDeleted(resume: Resume) {
        val resumeId = resume.id

        trackEvent(
            event = "CHOOSE-RESUME-FORM_CLICK_EDIT-RESUME",
            params = resumeId?.let { mapOf("resume_id" to resumeId) }
        )

        if (resumeId != null) {
            router.toEditResume(resumeId, vacancyData.vacancyId, recommendationId, letter, additionalParams, extraParams)
        }
    }

    private fun trackEvent(event: String, params: Map<String, Any?>? = null) {
        // Null values are dropped: {"a" to 1, "b" to null} is logged as {"a"=1}, and null params
        // become an empty map.
        analytics.logEvent(screenName, event, params.orEmpty().mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
    }

    // sends the event only once, remembering it in the saved state
    private fun trackEventOnce(event: String, params: Map<String, Any?>? = null) {
        // The event name itself is the saved-state key, sharing the namespace with the "state"
        // key.
        if (!savedState.contains(event)) {
            savedState.set(event, true)
            trackEvent(event, params)
        }
    }

    private fun onResponseError(e: Throwable) = uiJob {
        e.printStackTrace()

        trackEvent("CHOOSE-RESUME-FORM_SHOW_ERRORS")

        // Only the "RESPONSE_ALREADY_SENT" API error gets a message, and loading ends. Any other
        // failure turns on the error state.
        val error = e.parseApiError()?.errors?.find {
            it.code == "RESPONSE_ALREADY_SENT"
        }
        if (error != null) {
            // The response menu item is made visible before the message is shown.
            router.setVisibility(R.id.menu_response, true)
            messageDisplay.showMessage(
                error.userMessage ?: resourceManager.getString(R.string.response_toast_error),
                MessageType.ERROR
            )
            updateState { copy(loading = false) }
        } else {
            updateState { copy(loading = false, loadingError = true) }
        }
    }

    /**
     * Shared by the initial load and the retry path.
     */
    private fun onLoadResumeError(e: Throwable) = uiJob {
        e.printStackTrace()
        updateState { copy(loading = false, loadingError = true) }
    }

    private fun onResumeListUpdated(resumes: List<Resume>) {
        // Picks the first published resume, else the first one, and null for an empty list; for
        // [unpublished A, published B, published C] B is selected, replacing any earlier user
        // choice on each emission.
        val selectedIndex = resumes.indexOfFirst { it.published == true }.takeIf { it >= 0 } ?: 0
        val selectedResume = resumes.getOrNull(selectedIndex)

        val publishedResumes = resumes.filter { it.published == true }
        val unpublishedResumes = resumes.filter { it.published != true }

        val publishedGroup = if (publishedResumes.isNotEmpty()) {
            Creatable(resourceManager.getString(R.string.autoresponse_resumes_list), publishedResumes)
        } else {
            null
        }
        var unpublishedGroup: ResumeListGroup? = null
        if (unpublishedResumes.isNotEmpty()) {
            val text = resourceManager.getString(R.string.autoresponse_deleted_resumes)
            // With no published resumes the unpublished ones form the main Creatable group;
            // otherwise they are Expandable and keep the previous expanded flag, false if the
            // previous group was not Expandable.
            unpublishedGroup = if (publishedGroup == null) {
                Creatable(text, unpublishedResumes)
            } else {
                val isExpanded = (stateLiveData.value?.unpublishedGroup as? Expandable)?.expanded == true
                Expandable(text, unpublishedResumes, isExpanded)
            }
        }

        // The whole state is rebuilt, which also clears loading and loadingError.
        updateState {
            ResumesResponseState(
                loading = false,
                publishedGroup = publishedGroup,
                unpublishedGroup = unpublishedGroup,
                selectedResume = selectedResume,
                loadingError = false,
                resumeCount = resumes.size
            )
        }
    }

    private fun updateState(transform: ResumesResponseState.() -> ResumesResponseState) {
        // Reads the saved state, not the LiveData, and falls back to a default
        // ResumesResponseState(); writing the same key pushes the result to stateLiveData.
        val state = savedState.get<ResumesResponseState>("state") ?: ResumesResponseState()
        savedState.set("state", transform(state))
    }
}
