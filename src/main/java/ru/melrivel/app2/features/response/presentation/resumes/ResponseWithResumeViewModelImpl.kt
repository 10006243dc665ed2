/*
 * Drives the screen where the user picks a resume, or a "new resume" entry, to respond to a
 * vacancy with. The UI state lives in SavedStateHandle under "state", and every change goes
 * through updateState so the exposed flow emits it. On creation the resume list and user info are
 * loaded and grouped into sections. onResumeClicked only stores the selection, and setVisibility
 * acts on it. An existing resume goes straight to a response; the new entry goes through a limit
 * check and then either an express resume built from profile data or resume creation. Each
 * background job sends failures to a handler that parses API errors, adjusts the loading flag and
 * shows a message.
 */
package ru.melrivel.app2.features.response.presentation.resumes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import abtest.AbTestSettingHolder
import app.confirmation.ContactConfirmationRepository
import app.crashreport.ErrorReporter
import app.holders.VacancyHolder
import response.view.ResponseWithResumeCoordinator
import app.network3.ApiErrorParser
import messages.AutoresponseMessageSource
import messages.AutoresponseMessageSource as MessageNotifier
import app.resources.ResourceProvider
import app.resume2.ResumeResponseView
import app.resumefilter.isSuitableForResponse
import source.holders.AutoresponseNotifier
import app.resumes.ResumeListInteractor
import app.ui.blocking.ResumeRouter
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.DeleteResumeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import resume.express.ExpressResumeData
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import ru.melrivel.app2.components.models.resume.ContactsData
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.response.R
import ru.melrivel.app2.features.response.domain.CreateExpressResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseEntryPoint
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.resume.domain.scenario.CheckResumeCreateLimitUseCase
import ru.melrivel.app2.shared.response.models.SuccessResponseDialogType
import ru.melrivel.app2.shared.scenarios.CreateVacancyResponseScenario

/**
 * Implements ResumeResponseView. The flows started here run their I/O inside ioJobWithErrorHandler
 * and switch to Dispatchers.Main or uiJob before touching state, analytics or navigation.
 */
class ResponseWithResumeViewModelImpl(
        private val savedStateHandle: SavedStateHandle,
        private val vacancyData: ResponseVacancyData,
        private val source: String?,
        private val resumeListInteractor: ResumeListInteractor,
        private val createResumeUseCase: AutoresponseNotifier,
        private val resources: ResourceProvider,
        private val navigator: ResponseWithResumeCoordinator,
        private val moderationRouter: ResumeRouter,
        private val responseScenario: CreateVacancyResponseScenario,
        private val errorMessageRes: DeleteResumeUseCase,
        private val messageShower: AutoresponseMessageSource,
        private val analytics: AnalyticsTracker,
        private val messageDisplayer: MessageNotifier,
        private val createResumeScenario: CheckResumeCreateLimitUseCase,
        private val autoresponseInteractor: AbTestSettingHolder,
        private val userProfileRepository: VacancyHolder,
        private val responseInteractor: CreateExpressResumeScenario,
        private val errorReporter: ErrorReporter,
        private val contactConfirmationRepository: ContactConfirmationRepository
) : ViewModel(), ResumeResponseView {

    /**
     * A getter over uiStateHolder, so observers get the saved-state flow for the "state" key
     * rather than a copy.
     */
    override val state: StateFlow<ResponseWithResumeUiState>
        get() = uiStateHolder

    /**
     * The default here is empty sections, no selection and loading true. It must match the
     * fallback in updateState so that reads and writes agree before the first write.
     */
    private val uiStateHolder =
            savedStateHandle.getStateFlow("state", ResponseWithResumeUiState(emptyList(), null, true))

    /**
     * Passed as the screen name to every analytics.track call in this class.
     */
    private val screenName = "CHOOSE_RESUME_FORM"

    init {
        // Loading is set before the job starts. It is cleared either by loadResumeList writing a
        // fresh state or by onLoadResumeError through onErrorOccurred.
        updateState { it.copy(isLoading = true) }
        ioJobWithErrorHandler(
                onError = ::onLoadResumeError,
                onJob = { loadResumeList() }
        )
    }

    /**
     * Sends the response for the current selection with no visibility setting, through the same
     * path as setVisibility.
     */
    override fun showLoading() {
        setVisibility(null)
    }

    private fun updateState(block: (ResponseWithResumeUiState) -> ResponseWithResumeUiState) {
        // A read-modify-write on the handle. The block receives the last stored state, or the same
        // default as the flow if nothing has been stored yet.
        savedStateHandle["state"] = block(savedStateHandle["state"] ?: ResponseWithResumeUiState(emptyList(), null, true))
    }

    override fun dismiss() {
        // Shows a message through the navigator, using a string resource.
        navigator.showMessage(resources.getString(2132017350))
    }

    override fun setVisibility(setting: VisibilitySetting?) {
        // When nothing is selected, for example before the list has loaded or when every section
        // was empty, the call does nothing.
        val selected = uiStateHolder.value.selectedItem ?: return
        when (selected) {
            is ResumeResponseItem.New -> {
                analytics.track(
                        screenName = screenName,
                        event = "CHOOSE-RESUME-FORM_CLICK_RESPONSE-NEW",
                        params = if (selected.isAllowExpress) mapOf(
                                "source" to "quick_resp"
                        ) else emptyMap()
                )
                // Written by loadResumeList as the size of the unfiltered list. It is 0 if the
                // list has not loaded yet.
                val resumeCount = savedStateHandle.get<Int>("resume_count") ?: 0
                // The lambda is handed to the limit check, and createResumeScenario decides
                // whether it runs.
                createResumeScenario.invoke(resumeCount) {
                    if (selected.isAllowExpress) {
                        createExpressResponse(setting)
                    } else {
                        navigator.openCreateResume(vacancyData)
                    }
                }
            }
            is ResumeResponseItem.Existing -> {
                analytics.track(
                        screenName,
                        "CHOOSE-RESUME-FORM_CLICK_RESPONSE"
                )
                val resume = selected.resume

                // A blocked resume opens the moderation screen and no response is sent.
                if (resume.moderatorStatus == DataModeratorStatus.BLOCKED) {
                    moderationRouter.openModerationScreen()
                    return
                }

                // A resume without an id is ignored: loading is not set and no job starts.
                resume.id?.let { resumeId ->
                    updateState { it.copy(isLoading = true) }
                    ioJobWithErrorHandler(
                            onError = ::onResponseError,
                            onJob = { createResponse(resume, resumeId, setting) }
                    )
                }
            }
        }
    }

    /**
     * Fills in the missing data before responding. If getExpressResumeData yields null, it clears
     * loading and tells the navigator on Main. Otherwise it creates the resume through
     * responseInteractor and passes the new id to the suspend overload. A failure in creating the
     * resume reaches onResponseError.
     */
    private fun createExpressResponse(setting: VisibilitySetting?) {
        updateState { it.copy(isLoading = true) }
        ioJobWithErrorHandler(
                onError = ::onResponseError,
                onJob = {
                    val expressResumeData = getExpressResumeData(setting)
                    if (expressResumeData == null) {
                        withContext(Dispatchers.Main) {
                            updateState { it.copy(isLoading = false) }
                            navigator.onExpressResumeDataUnavailable(vacancyData)
                        }
                    } else {
                        val resumeId = responseInteractor.invoke(expressResumeData).resumeId
                        createExpressResponse(resumeId)
                    }
                }
        )
    }

    override fun onResumeClicked(item: ResumeResponseItem) {
        // Selecting an item starts nothing, because the response is triggered later through
        // setVisibility.
        updateState { it.copy(selectedItem = item) }
    }


    private suspend fun createResponse(resume: Resume, resumeId: Int, setting: VisibilitySetting?) {
        // Captured before visibility changes, so it describes the resume as it was when the user
        // picked it. For example, published null gives true: changeVisibility runs first, and the
        // success path receives applied = true.
        val isNotPublished = resume.published != true

        if (resume.published != true) {
            errorMessageRes.repository.changeVisibility(resumeId, setting).await()
        }

        // A failure from the response Completable propagates out of this job to onResponseError,
        // so none of the steps after it run.
        responseScenario.invoke(resumeId, vacancyData.vacancyId, source).await()

        // The result is ignored, a failure here does not fail the response
        runCatching { createResumeUseCase.invoke() }

        // Any exception from the A/B lookup counts as "autoresponse off", which leads to the
        // general success dialog instead of the autoresponse screen.
        val abSetting = try {
            autoresponseInteractor.provider.getAutoresponseEnabled(
                    source = AutoresponseEntryPoint.MANUAL_VACANCY_RESPONSE,
                    resumeId = resume.id
            )
        } catch (e: Exception) {
            false
        }
        // Success handling touches state and navigation, so it runs in uiJob rather than on the
        // I/O job.
        uiJob {
            onCreateResponseSucceeded(
                    resumeId = resumeId,
                    applied = isNotPublished,
                    resume = resume,
                    isAutoresponse = abSetting
            )
        }
    }

    /**
     * Builds the express resume only from complete profile data. Any missing field makes
     * checkNotNull throw an IllegalStateException. That exception is caught below together with
     * network errors, so every failure becomes null.
     */
    private suspend fun getExpressResumeData(setting: VisibilitySetting?): ExpressResumeData? {

        return try {
            val userInfo = userProfileRepository.source.getUserInfo().await()
            // Only the first phone marked confirmed is used. Unconfirmed phones are skipped even
            // if they come first.
            val phone = userInfo.phones?.firstOrNull {
                it.isConfirmed == true
            }

            val firstName = checkNotNull(userInfo.firstName) { "First name is null" }
            val lastName = checkNotNull(userInfo.surname) { "Surname is null" }
            val birthday = checkNotNull(userInfo.birthday) { "Birthday is null"}
            val phoneNumber = checkNotNull(phone?.phoneNumber) { "Phone is null" }

            // Asks for confirmation of the chosen phone. A contact id is accepted only when the
            // reply says no confirmation is needed; otherwise takeUnless yields null and the check
            // throws.
            val data = contactConfirmationRepository.requestConfirmation(phoneNumber).await()
            val contactId = checkNotNull(
                    data.resumeContactId.takeUnless { data.isNeedConfirmation }
            ) { "ContactId is null in response with resume" }

            val contactsData = ContactsData(contactId, phoneNumber, true)
            ExpressResumeData(
                    firstName,
                    lastName,
                    birthday,
                    contactsData,
                    vacancyData.name,
                    setting
            )

        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The resume already exists at this point. A failed response is reported to errorReporter by
     * doOnError, and await then rethrows it into the catch below, which sends it to
     * onExpressResponseError.
     */
    private suspend fun createExpressResponse(resumeId: Int) {
        try {
            val completable = responseScenario.invoke(resumeId, vacancyData.vacancyId, source)

            completable.doOnError { e ->
                errorReporter.report(RuntimeException("Express resume created but response is error with ex ${e.message}"), null)
            }.await()

            // The result is ignored, a failure here does not fail the response
            runCatching { createResumeUseCase.invoke() }

            // State, analytics and navigation run on Main. The "source" parameter set to
            // "quick_resp" marks express responses in analytics, unlike the parameters in
            // onCreateResponseSucceeded.
            withContext(Dispatchers.Main) {
                updateState { it.copy(isLoading = false) }
                val params = mapOf(
                        "vacancy_id" to vacancyData.vacancyId,
                        "resume_id" to resumeId,
                        "source" to "quick_resp"
                )
                analytics.track(screenName, "APP_SUCCESS_RESPONSE", params)
                navigator.showSuccess(SuccessResponseDialogType.AfterExpressResume(resumeId, vacancyData))
            }
        } catch (e: Exception) {
            onExpressResponseError(e)
        }
    }

    /**
     * Clears loading and logs the success event. When autoresponse is on, it opens the
     * autoresponse screen and shows one of two messages chosen by applied. Otherwise it shows the
     * general success dialog, with isActivated set from applied.
     */
    private suspend fun onCreateResponseSucceeded(
            resumeId: Int,
            resume: Resume,
            applied: Boolean,
            isAutoresponse: Boolean
    ) {
        updateState { it.copy(isLoading = false) }

        val params = mapOf(
                "vacancy_id" to vacancyData.vacancyId,
                "resume_id" to resumeId
        )
        analytics.track(screenName, "APP_SUCCESS_RESPONSE", params)

        if (isAutoresponse) {
            navigator.showAutoresponse(AutoresponseResumeData(resumeId, resume.moderatorStatus, resume.isEnabledAutoresponse))
            messageShower.show(
                    if (applied) {
                        2132018323
                    } else {
                        2132018322
                    }
            )
        } else {
            navigator.showSuccess(
                    SuccessResponseDialogType.General(
                            resumeId = resumeId,
                            vacancyId = vacancyData.vacancyId,
                            isActivated = applied,
                    )
            )
        }
    }

    /**
     * Both loads run on the I/O job, and a failure in either reaches onLoadResumeError. Inside
     * apply the receiver is the filtered list, so the section filters see only suitable resumes.
     */
    private suspend fun loadResumeList() {
        val list = resumeListInteractor.load()
        val userData = userProfileRepository.source.getUserInfo().await()
        withContext(Dispatchers.Main) {
            list
                .filter { it.isSuitableForResponse() }
                .apply {
                val resumeSectionPublished = ResumeSection(
                        type = ResumeSectionType.PUBLISHED,
                        items = filter {
                            it.published == true
                        }.map {
                            ResumeResponseItem.Existing(it)
                        }
                )

                // The new-resume section exists only when the vacancy has a name, which becomes
                // the entry's name.
                val resumeSectionNew = vacancyData.name?.let {
                    ResumeSection(
                            type = ResumeSectionType.NEW,
                            items = listOf(
                                    ResumeResponseItem.New(
                                            name = it,
                                            creatorName = userData.firstName?.let { name -> "$name ${userData.surname ?: ""}".trim() } ?: "",
                                            isAllowExpress = vacancyData.isAllowExpress,
                                            isCompleteMandatoryFields = vacancyData.isAllowExpress && listOf(
                                                    userData.phones?.firstOrNull {
                                                        it.isConfirmed == true
                                                    }?.phoneNumber,
                                                    userData.firstName,
                                                    userData.surname,
                                                    userData.birthday
                                            ).all { !it.isNullOrEmpty() }
                                    )
                            )
                    )
                }

                val resumeSectionUnpublished = ResumeSection(
                        type = ResumeSectionType.UNPUBLISHED,
                        items = filter {
                            it.published != true
                        }.map {
                            ResumeResponseItem.Existing(it)
                        }
                )

                // listOfNotNull drops only the missing new section. Published and unpublished
                // sections stay even when their item lists are empty.
                val sections = listOfNotNull(
                        resumeSectionPublished,
                        resumeSectionNew,
                        resumeSectionUnpublished
                )

                // The first item of the first non-empty section, in the order published, new,
                // unpublished. For example, with no published resumes and a named vacancy, the new
                // entry is selected.
                val selected = sections.firstOrNull {
                    it.items.isNotEmpty()
                }?.items?.firstOrNull()

                // The unfiltered count. With 3 loaded resumes of which 1 is unsuitable, the
                // sections hold 2 resumes but the limit check receives 3.
                savedStateHandle["resume_count"] = list.size

                // Replaces the whole state, so any earlier selection is dropped in favour of the
                // computed one.
                updateState {
                    ResponseWithResumeUiState(sections, selected, false)
                }
            }
        }
    }

    /**
     * Runs in uiJob. For RESPONSE_ALREADY_SENT it clears loading and shows the server message, or
     * a fallback string. Any other error shows the global error or a generic message, then sets
     * loading and reloads the list. Loading stays on until loadResumeList or onLoadResumeError
     * clears it.
     */
    private fun onExpressResponseError(e: Exception) {
        uiJob {
            val apiErrorResponse = ApiErrorParser.parse(e)

            val alreadyExists = apiErrorResponse?.errors?.firstOrNull { it.code == "RESPONSE_ALREADY_SENT" }

            if (alreadyExists != null) {
                updateState { it.copy(isLoading = false) }
                navigator.setLoading(R.id.vacancyResponseFragment, true)
                val errorMessage = alreadyExists.userMessage ?: resources.getString(2132018585)
                messageDisplayer.show(errorMessage, MessageType.DEFAULT)
            } else {
                val globalError = apiErrorResponse?.globalError
                if (globalError != null) {
                    messageDisplayer.show(globalError, MessageType.ERROR)
                } else {
                    messageShower.show(2132017653, MessageType.ERROR)
                }
                updateState { it.copy(isLoading = true) }
                ioJobWithErrorHandler(
                        onError = ::onLoadResumeError,
                        onJob = {
                            loadResumeList()
                        }
                )
            }
        }
    }

    /**
     * A global error from the API response is shown as is. Otherwise a generic error string is
     * shown. Loading is cleared first, through onErrorOccurred.
     */
    private fun onLoadResumeError(e: Throwable) {
        onErrorOccurred {
            val apiErrorResponse = ApiErrorParser.parse(e)
            val globalError = apiErrorResponse?.globalError
            if (globalError != null) {
                messageDisplayer.show(globalError, MessageType.ERROR)
            } else {
                messageShower.show(2132017653, MessageType.ERROR)
            }
        }
    }

    /**
     * Shared by the load and response error handlers. It always clears loading before running
     * showError, and both run inside uiJob.
     */
    private fun onErrorOccurred(showError: () -> Unit) {
        uiJob {
            updateState { it.copy(isLoading = false) }
            showError()
        }
    }

    /**
     * Mirrors the express handler's message choice, using the server's user message when one is
     * present. There is no reload here: every branch ends with loading cleared by onErrorOccurred.
     */
    private fun onResponseError(e: Throwable) {
        onErrorOccurred {
            val apiErrorResponse = ApiErrorParser.parse(e)
            val explicitError = apiErrorResponse?.errors?.firstOrNull { it.code == "RESPONSE_ALREADY_SENT" }

            if (explicitError != null) {
                navigator.setLoading(R.id.vacancyResponseFragment, true)
                val message = explicitError.userMessage ?: resources.getString(2132018585)

                messageDisplayer.show(message, MessageType.DEFAULT)
            } else {
                val globalError = apiErrorResponse?.globalError
                if (globalError == null) {
                    messageShower.show(2132017653, MessageType.ERROR)
                } else {
                    messageDisplayer.show(globalError, MessageType.ERROR)
                }
            }
        }
    }

}
