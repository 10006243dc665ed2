/*
 * Holds the profile screen state in a SavedStateHandle under STATE_KEY and exposes it as LiveData,
 * changing it only through updateState. As a lifecycle observer, it compares the current auth
 * status with the stored state on resume. From that it switches the state to authorized or
 * unauthorized and starts resume loading. On pause it detaches the login observer and cancels the
 * resume list job. Click handlers log analytics and delegate to the autoresponse view. If a click
 * needs login, its intent is stored in authAction, and the next authorized resume or reload
 * consumes it once.
 */
package ru.melrivel.app2.features.profile.presentation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.PublisherLiveData
import androidx.lifecycle.SavedStateHandle
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.profile.ui.state.ProfileResumesState
import ru.melrivel.app2.features.profile.ui.utils.AppBarStateChangeListener
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.resume.domain.scenario.CheckResumeCreateLimitUseCase
import ru.melrivel.app2.shared.scenarios.CheckSurveyShowScenario
import ru.melrivel.app2.shared.usecase.cv.GetCvStatisticsUseCase
import ru.melrivel.app2.shared.userstatus.domain.models.UserStatusItemData
import ru.melrivel.plugin.abtest.AbTestSetting
import login.IResumeAutoResponseInfoSource
import app.di.factory.LoginMotivationRepository
import app.browser.CustomTabLauncher
import app.support.SupportEmailSender
import abtest.AbTestCleaner
import autoresponse5.AutoresponseView
import app.autoresponse6.AutoresponseNavigator
import phone.ClientHolder
import message.ResourceMessageController
import app.holders.VacancyHolder
import app.resume.completion.ResumeCompletenessCalculator
import profile.NewProfileFragmentViewModel
import source.holders.AutoresponseNotifier
import ru.melrivel.app2.features.resume.create.ui.position.ExperienceClickListener
import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener
import profiledata.ProfileDataUseCase

class NewProfileFragmentViewModelImpl(
    private val savedStateHandle: SavedStateHandle,
    private val customTabLauncher: CustomTabLauncher,
    private val supportEmailSender: SupportEmailSender,
    private val clickListener: MultiChooseSecondaryClickListener,
    val autoresponseView: AutoresponseView,
    private val profileDataUseCase: ProfileDataUseCase,
    private val cvStatisticsUseCase: GetCvStatisticsUseCase,
    private val loginMotivationRepository: LoginMotivationRepository,
    loginMotivationSource: IResumeAutoResponseInfoSource,
    private val autoresponseMessageSource: ResourceMessageController,
    private val clientHolder: ClientHolder,
    private val abTestCleaner: AbTestCleaner,
    val resumeCompletenessCalculator: ResumeCompletenessCalculator,
    val vacancyHolder: VacancyHolder,
    private val autoresponseNotifier: AutoresponseNotifier,
    private val abTestSetting: AbTestSetting,
    private val autoresponseNavigator: AutoresponseNavigator,
    private val checkSurveyShowScenario: CheckSurveyShowScenario,
    private val checkResumeCreateLimitUseCase: CheckResumeCreateLimitUseCase,
    private val profileFragment: ExperienceClickListener,
) : BaseViewModelImpl(),
    NewProfileFragmentViewModel,
    DefaultLifecycleObserver {

    override fun getState(): LiveData<ProfileResumesState> = state
    /**
     * When nothing is saved yet, getLiveData seeds the handle with a default ProfileResumesState.
     * Later writes to the same key through the handle are emitted by this LiveData.
     */
    private val state = savedStateHandle.getLiveData(STATE_KEY, ProfileResumesState())
    /**
     * LATEST backpressure keeps only the newest emission if the observer falls behind.
     */
    private val source = PublisherLiveData(loginMotivationSource.repository.observe().toFlowable(BackpressureStrategy.LATEST))
    /**
     * Attached in onResume, and removed in onPause and onCleared.
     */
    private val observer = LoginMotivationObserver(this)

    /**
     * These run once per view model instance, so the show-page event is not repeated on each
     * resume.
     */
    init {
        autoresponseNavigator.createJob().start()
        analyticWrapper.logEvent(SCREEN_NAME, PROFILE_SHOW_PAGE)
    }

    override fun onReloadClickInternal() {
        if (loginMotivationRepository.authDataSource.getAuthData().getAuthorizedUserInfo() != null) {
            updateState { it.updateStateToAuthorized() }
            // The pending action is copied and cleared before the job starts, so it is handed on
            // only once.
            val authAction = authAction
            this.authAction = null
            ioJobWithErrorHandler(::onLoadResumeError) { subscribeResumeList(authAction) }
        } else {
            updateState { it.onReloadClick() }
        }
    }

    /**
     * Set when the user must log in first; cleared when onResume finds the user logged out.
     */
    var authAction: AuthAction? = null

    /**
     * Cancelled in onPause and when onResume finds the user logged out.
     */
    var resumeListJob: Job? = null

    /**
     * Read and set by sendShowPage; reset to false in onLoginStatusChangedPaused.
     */
    var analyticsSent = false

    override fun onLoginStatusChangedPaused() {
        analyticsSent = false
    }

    override fun onSupportClick() {
        analyticWrapper.logEvent(SCREEN_NAME, PROFILE_CLICK_SUPPORT)
        // sendSupportEmail returns a Result, and any failure shows an error message saying no
        // email app was found.
        if (supportEmailSender.sendSupportEmail().exceptionOrNull() != null) {
            autoresponseMessageSource.setMessage(
                R.string.cannot_find_email_app,
                MessageType.ERROR
            )
        }
    }

    override fun onAuthorizationClick() {
        analyticWrapper.logEvent(SCREEN_NAME, PROFILE_CLICK_AUTHORIZATION)
        authAction = AuthAction.CREATE_RESUME_IF_NO_ONE
        autoresponseView.hideLoading()
    }

    override fun onCleared() {
        source.removeObserver(observer)
        super.onCleared()
    }

    fun updateState(update: (ProfileResumesState) -> ProfileResumesState) {
        // Reads the current value from the handle rather than from state.value and falls back to a
        // default state. Writing back through the handle makes the state LiveData emit the update.
        val currentState = savedStateHandle.get<ProfileResumesState>(STATE_KEY) ?: ProfileResumesState()
        savedStateHandle[STATE_KEY] = update(currentState)
    }

    override fun onSettingsClick() {
        analyticWrapper.logEvent(SCREEN_NAME, PROFILE_CLICK_SETTINGS)
        autoresponseView.onSettingsClick()
    }

    override fun onRetryClick() {
        autoresponseView.showLoading()
    }

    override fun onPrivacyClick() {
        customTabLauncher.openUrlInCustomTabs(R.color.custom_tab_toolbar_white, "https://www.jobportal.example/info/#person")
    }

    override fun onChangeStatus(data: UserStatusItemData) {
        // The update is skipped when the item id is unchanged. With no state, the comparison is
        // null versus an id, so the update runs.
        if (state.value?.selectedUserStatus?.itemId != data.itemId) {
            updateState { it.updateSelectedUserStatus(data) }
        }
    }

    override fun onAppBarStateChanged(appBarState: AppBarStateChangeListener.State) {
        updateState { it.copy(appBarState = appBarState) }
    }

    override fun onPause(owner: LifecycleOwner) {
        source.removeObserver(observer)
        resumeListJob?.cancel()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        source.observe(owner, observer)
        val isAuthorized = (loginMotivationRepository.authDataSource.getAuthData().getAuthorizedUserInfo() != null)
        val currentState = state.value
        // The state is rebuilt only if it is missing or its auth flag differs. For example, a
        // stored unauthorized state with a logged-in user leads to the authorized state, consumes
        // authAction and loads resumes.
        if (currentState == null || (isAuthorized != currentState.isAuthorized)) {
            if (isAuthorized) {
                updateState { it.updateStateToAuthorized() }
                val authAction = authAction
                this.authAction = null
                ioJobWithErrorHandler(::onLoadResumeError) { subscribeResumeList(authAction) }
            } else {
                // On logout the pending intent is dropped and any running resume load is
                // cancelled.
                authAction = null
                resumeListJob?.cancel()
                updateState { it.updateStateToUnAuthorized() }
            }
        } else {
            if (isAuthorized) {
                // The state is refreshed only when profile deletion is not reported as successful,
                // but resumes reload either way, with no pending action.
                if (!profileFragment.storage.isDeleteProfileSuccess()) {
                    updateState { it.onResume() }
                }
                ioJobWithErrorHandler(::onLoadResumeError) { subscribeResumeList(null) }
            }
        }

        // The survey check runs on every resume, whatever branch was taken above.
        uiJob { checkSurveyShowScenario.checkSurveyShow() }
    }

    override fun onCreateResumeClick() {
        analyticWrapper.logEvent(SCREEN_NAME, PROFILE_CLICK_CREATE_RESUME)
        if (loginMotivationRepository.authDataSource.getAuthData().getAuthorizedUserInfo() != null) {
            // The status is fetched on an IO job, and the view is touched only inside the nested
            // uiJob.
            ioJob {
                val autoresponseStatus = vacancyHolder.repository.getAutoresponseStatus().await()
                uiJob {
                    // As in displayCreateLanvoRo, a null flag counts as not responded.
                    if (autoresponseStatus.isVacanciesResponded != true) {
                        autoresponseView.createResume(CreateSoltaRaType.Common)
                    }
                }
            }
        } else {
            // Remembers the create-resume intent so that it can run after login.
            authAction = AuthAction.CREATE_RESUME
            autoresponseView.hideLoading()
        }
    }

    private companion object {
        const val STATE_KEY = "state"
        /**
         * Matches SCREEN_NAME in LogMyResumesShowPage, so both files log under the same screen
         * name.
         */
        const val SCREEN_NAME = "ProfileVC"
        const val PROFILE_SHOW_PAGE = "PROFILE_SHOW_PAGE"
        const val PROFILE_CLICK_SUPPORT = "PROFILE_CLICK_SUPPORT"
        const val PROFILE_CLICK_AUTHORIZATION = "PROFILE_CLICK_AUTHORIZATION"
        const val PROFILE_CLICK_SETTINGS = "PROFILE_CLICK_SETTINGS"
        const val PROFILE_CLICK_CREATE_RESUME = "PROFILE_CLICK_CREATE-RESUME"
    }
}
