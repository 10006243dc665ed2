/*
 * Drives a screen where the user picks a status. On creation it loads the status list and the
 * profile's current status into a LiveData UI state. Saving sends the chosen id to
 * ChangeUserStatusUseCase and, by the returned action, enables, disables or re-enables
 * autoresponse for the screen's resume. Work runs in ioJobWithErrorHandler blocks, and state
 * writes made there are wrapped in uiJob because updateState assigns LiveData.value. Load failures
 * set isError and are cleared by retry; save failures only end loading and emit messageEvent.
 */
package ru.melrivel.app2.shared.userstatus.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.holders.SettingsHolder
import app.holders.VacancyHolder
import app.messages.MessageProvider
import resumes.ResumeListProvider
import source.holders.AutoresponseNotifier
import app.userstatus.ChangeUserStatusUIState
import statusmodel.ChangeUserStatusViewModel
import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.userstatus.UserStatusSource
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.userstatus.domain.models.ChangeUserStatusAction
import ru.melrivel.app2.shared.userstatus.domain.models.UserStatusItemData
import ru.melrivel.app2.shared.userstatus.domain.usecase.ChangeUserStatusUseCase
import ru.melrivel.app2.shared.userstatus.domain.usecase.UpdateAutoresponseByUserStatusScenario

class ChangeUserStatusViewModelImpl(
    private val resumeId: Int?,
    private val source: UserStatusSource,
    private val profileRepository: VacancyHolder,
    private val statusesRepository: SettingsHolder,
    private val changeStatusActionUseCase: ChangeUserStatusUseCase,
    private val disableAutoresponseUseCase: UpdateAutoresponseByUserStatusScenario,
    private val messageProvider: MessageProvider,
    private val resumesRepository: ResumeListProvider,
    private val autoresponseInteractor: AutoresponseNotifier
) : BaseViewModelImpl(), ChangeUserStatusViewModel {

    /**
     * Emitted only on the AUTORESPONSE_DISABLE path, just before the screen closes.
     */
    val showSuccessDisableAutoresponse by lazy {
        SingleLiveEvent<Unit>()
    }

    /**
     * Posted as soon as ChangeUserStatusUseCase returns, before any autoresponse handling;
     * statusResultEvent exposes this same instance.
     */
    val successChangeStatusEvent by lazy {
        SingleLiveEvent<UserStatusItemData>()
    }

    /**
     * Exposed as messageEvent and set only by onUserStatusChangeErrorOccurred.
     */
    private val saveErrorEvent by lazy {
        SingleLiveEvent<Throwable>()
    }

    override fun messageEvent(): LiveData<Throwable> = saveErrorEvent

    override fun statusResultEvent(): LiveData<UserStatusItemData> = successChangeStatusEvent
    /**
     * Starts with no statuses and isLoading true, matching the loadData call in init; loadData
     * fills the first three positional arguments as old status, selected status and status list.
     */
    private val stateData = MutableLiveData(ChangeUserStatusUIState(null, null, emptyList(), true, false))
    override val state: LiveData<ChangeUserStatusUIState>
        get() = stateData

    /**
     * Loading starts at construction, so data is requested before any UI call; the show event is
     * logged first.
     */
    init {
        if (source == UserStatusSource.CREATE_RESUME) {
            sendAnalytics("CREATE-RESUME-FORM-STATUS_SHOW_PAGE")
        } else {
            sendAnalytics("RESUME-WIZARD_SHOW_USER-STATUS-PAGE")
        }
        loadData()
    }

    private fun sendAnalytics(
        event: String,
        dataChange: Map<String, Any> = mapOf()
    ) {
        // For CREATE_RESUME only resume_id is added, and only when resumeId is non-null; other
        // sources add user_status_source instead. dataChange is merged last, so its keys win: with
        // resumeId 7 and dataChange {status_id=3} the args are {resume_id=7, status_id=3}.
        val args = mutableMapOf<String, Any>()
        if (source == UserStatusSource.CREATE_RESUME) {
            resumeId?.let { id ->
                args["resume_id"] = id
            }
        } else {
            args["user_status_source"] = source.source
        }
        args.putAll(dataChange)
        analyticsTracker.logEvent("USER-STATUS-PAGE", event, args)
    }


    private fun updateState(block: ChangeUserStatusUIState.() -> ChangeUserStatusUIState) {
        // A null value falls back to the same default as the initial state. Assigning value must
        // happen on the main thread, so callers on IO wrap this in uiJob.
        val currentState = stateData.value ?: ChangeUserStatusUIState(null, null, emptyList(), true, false)
        stateData.value = currentState.block()
    }

    override fun onUserStatusChanged(status: UserStatusItemData) {
        // Only the CREATE_RESUME flow logs the click; every source still records the selection.
        if (source == UserStatusSource.CREATE_RESUME) {
            sendAnalytics(
                event = "CREATE-RESUME-FORM-STATUS_CLICK_STATUS",
                dataChange = mapOf(
                    "status_id" to status.id,
                    "status_name" to status.title
                )
            )
        }
        updateState {
            copy(selectedStatus = status)
        }
    }

    override fun saveUserStatus() {
        // Loading is shown before the selection is checked; with no selected status the block
        // below does not run.
        updateState {
            copy(isLoading = true)
        }
        state.value?.selectedStatus?.let { status ->
            val oldStatus = state.value?.oldStatus
            if (source == UserStatusSource.CREATE_RESUME) {
                mutableMapOf<String, Any>(
                    "status_id" to status.id,
                    "status_name" to status.title
                ).apply {
                    // old_status_id and old_status_name are both present or both absent, following
                    // oldStatus.
                    oldStatus?.let {
                        put("old_status_id", it.id)
                    }
                    oldStatus?.let {
                        put("old_status_name", it.title)
                    }
                }.let {
                    sendAnalytics(
                        event = "CREATE-RESUME-FORM-STATUS_CLICK_NEXT",
                        dataChange = it
                    )
                }
            } else {
                sendAnalytics(
                    event = "RESUME-WIZARD_CLICK_ADD-USER-STATUS",
                    dataChange = mapOf(
                        "user_status" to status.id
                    )
                )
            }
            ioJobWithErrorHandler(::onUserStatusChangeErrorOccurred) {
                // The use case decides which autoresponse action follows the change; if it throws,
                // onUserStatusChangeErrorOccurred handles it and no success event is posted.
                val statusAction = changeStatusActionUseCase(status.id)
                // postValue, not setValue, because this block runs off the main thread.
                successChangeStatusEvent.postValue(status)
                autoresponseInteractor.await()
                // Находим резюме экрана, чтобы передать его данные в сценарий автоотклика
                val user = resumesRepository.resumeSource.getResumes()
                // Ids are compared as nullable values, so a null resumeId can match a resume whose
                // id is also null.
                val resume = user.firstOrNull { it.id == resumeId }
                val resumeAutoresponceData = resume?.let {
                    AutoresponseResumeData(
                        resumeId = it.id ?: 0,
                        moderatorStatus = it.moderatorStatus,
                        isAutoresponseEnabled = it.isEnabledAutoresponse
                    )
                }
                // Shadows the resumeId property: null when no matching resume was found, and 0
                // when the matched resume had a null id.
                val resumeId = resumeAutoresponceData?.resumeId
                // Used as an expression, so each UserStatusSource value needs a branch; a new
                // source will not compile until it is mapped here.
                val autoresponseSource = when (source) {
                    UserStatusSource.CA_BANNER_NO_RESUME ->
                        AutoresponseSourceType.AUTORESPONSE_CA_BANNER_NO_RESUME

                    UserStatusSource.CA_BANNER_HAS_RESUME ->
                        AutoresponseSourceType.AUTORESPONSE_CA_BANNER_HAS_RESUME

                    UserStatusSource.PROFILE_STATUS_BUTTON ->
                        AutoresponseSourceType.AUTORESPONSE_PROFILE_STATUS_BUTTON

                    UserStatusSource.CREATE_RESUME ->
                        AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME

                    UserStatusSource.ONBOARDING ->
                        AutoresponseSourceType.AUTORESPONSE_ONBOARDING
                }
                val autoresponseSourceInfo = AutoresponseSource(autoresponseSource)

                val onError = {
                    close()
                }
                // Wrapped in uiJob so setValue runs on the main thread whatever thread the
                // scenario calls it from.
                val onSuccessDisable: () -> Unit = {
                    uiJob {
                        showSuccessDisableAutoresponse.setValue(Unit)
                        close()
                    }
                }
                // AUTORESPONSE_ENABLE calls tryEnableAutoresponse and AUTORESPONSE_DISABLE
                // calls tryDisableAutoresponse; only AUTORESPONSE_DISABLE gets
                // onSuccessDisable, which shows the success event before closing.
                when (statusAction) {
                    ChangeUserStatusAction.AUTORESPONSE_ENABLE -> {
                        disableAutoresponseUseCase.tryEnableAutoresponse(
                            resumeId,
                            autoresponseSourceInfo,
                            onError
                        )
                    }

                    ChangeUserStatusAction.AUTORESPONSE_DISABLE -> {
                        disableAutoresponseUseCase.tryDisableAutoresponse(
                            resumeId,
                            onSuccessDisable,
                            onError
                        )
                    }

                    ChangeUserStatusAction.AUTORESPOSNE_REENABLE -> {
                        disableAutoresponseUseCase.tryReEnableAutoresponse(
                            resumeId,
                            autoresponseSourceInfo,
                            onError
                        )
                    }

                    else -> {
                        // Any other action goes through onError, which closes the screen and
                        // clears the loading flag.
                        onError()
                    }
                }
                // Runs after the when for every action, the else branch included, so the success
                // analytics and cleared flags follow each save that gets this far.
                uiJob {
                    if (source == UserStatusSource.CREATE_RESUME) {
                        sendAnalytics(event = "CREATE-RESUME-FORM_SUCCESS_PUBLISH-RESUME")
                    }
                    updateState {
                        copy(isLoading = false, isError = false)
                    }
                }
            }
        }
    }

    override fun close() {
        uiJob {
            // the status screen's node: the back stack is popped to it, the screen included
            messageProvider.showMessage(2131362145)
            // Clears isError too, so closing never leaves the load-error state showing.
            updateState {
                copy(isLoading = false, isError = false)
            }
        }
    }

    /**
     * Reloads from scratch; loadData resets isError to false before fetching.
     */
    override fun retry() = loadData()

    private fun loadData() {
        updateState {
            copy(isLoading = true, isError = false)
        }
        ioJobWithErrorHandler(::onStatusesLoadError) {
            val statuses = statusesRepository.source.getUserStatuses()
            val statusesData = statuses
                .mapNotNull {
                    // Entries without a status or without a title are dropped; description is the
                    // first of titles, or an empty string when there are none.
                    val status = it.status ?: return@mapNotNull null
                    UserStatusItemData(
                        id = status.id,
                        title = status.title ?: return@mapNotNull null,
                        description = it.titles?.firstOrNull().orEmpty()
                    )
                }
            // The profile is read anew, so a status changed before shows; oldStatus is null when
            // the profile has no status or it is not in the list.
            val currentStatusId = profileRepository.getRepository().refreshUser().await().userStatus?.id
            val oldStatus =
                statusesData.firstOrNull {
                    it.id == currentStatusId
                }
            uiJob {
                updateState {
                    // The selection defaults to the current status, or to the first entry when the
                    // profile's status is not in the list; both flags end false.
                    ChangeUserStatusUIState(
                        oldStatus,
                        oldStatus ?: statusesData.first(),
                        statusesData,
                        false,
                        false
                    )
                }
            }
        }
    }

    private fun onStatusesLoadError(throwable: Throwable) {
        uiJob {
            // Shown as the load-error state; retry is the way out of it.
            updateState {
                copy(isLoading = false, isError = true)
            }
        }
    }

    /**
     * isError is left as it is: a save failure is reported through messageEvent, not the load-error
     * state.
     */
    private fun onUserStatusChangeErrorOccurred(throwable: Throwable) {
        uiJob {
            updateState {
                copy(isLoading = false)
            }
            // Set directly rather than posted because uiJob already runs this on the main thread.
            saveErrorEvent.value = throwable
        }
    }

}
