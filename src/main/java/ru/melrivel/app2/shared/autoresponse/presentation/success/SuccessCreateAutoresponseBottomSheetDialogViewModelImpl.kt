/*
 * Decides what the success screen shows after autoresponse is turned on, and publishes that choice
 * through a LiveData of UiState. All the work starts in the constructor. It first logs analytics
 * events, then picks a fixed state from the metadata's published flag or from the source type.
 * Only for the remaining source types does it load text in a background job. That job builds
 * descriptions either from a repository call keyed by user status or from the resume's daily
 * response count, and on failure it shows the same layout with a default count.
 */
package ru.melrivel.app2.shared.autoresponse.presentation.success

import androidx.lifecycle.MutableLiveData
import app.autoresponse3.isCaBannerType
import app.holders.VacancyHolder
import kotlinx.coroutines.rx2.await
import repositories.UnusedRepository
import app.resources.ResourceProvider
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.autoresponse.AutoresponseTypeEnabled
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.autoresponse.R
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import abtest.AbTestResetter
import abtest.AbTestSyncer

class SuccessCreateAutoresponseBottomSheetDialogViewModelImpl(
    private val resumeData: AutoresponseResumeData,
    private val autoresponseSource: AutoresponseSource?,
    autoresponseMetadata: AutoresponseMetadata?,
    private val autoresponseRepository: AbTestSyncer,
    private val resourceProvider: ResourceProvider,
    private val profileRepository: VacancyHolder,
    val unusedRepository: UnusedRepository,
    private val autoresponseUseCase: AbTestResetter
) : BaseViewModelImpl() {

    /**
     * Starts as Initial. Fixed states are set synchronously in init, while loaded text arrives
     * later through postValue from the background job, or through uiJob on error.
     */
    internal val state = MutableLiveData<UiState>(UiState.Initial)

    /**
     * True for only four creation or onboarding source types; a null source gives false because
     * the list holds no null.
     */
    private val showSuccessPage = listOf(
        AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME_STEP,
        AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME,
        AutoresponseSourceType.AUTORESPONSE_ONBOARDING,
        AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME_WITH_RESPONSE
    ).contains(autoresponseSource?.type)

    init {
        // The map is mutable because source and criteria_id are put into it only after the
        // optional success-page event has been logged.
        val analyticsParams = mutableMapOf<String, Any>(
            "resume_id" to resumeData.resumeId
        )

        if (showSuccessPage) {
            analyticsTracker.logEvent(
                screenId = "AUTO-RESPONSE-TURN-ON-SUCCESS-PAGE",
                eventCode = "CREATE-RESUME-FORM-SUCCESS_SHOW_PAGE",
                params = analyticsParams
            )
        }
        trackEvent("PAGE_SHOW")

        // Each key is added only when its whole nullable chain resolves, so missing metadata
        // simply omits it.
        autoresponseMetadata?.source?.type?.source?.let { analyticsParams["source"] = it }
        autoresponseMetadata?.criteriaId?.let { analyticsParams["criteria_id"] = it.toInt() }
        analyticsTracker.logEvent(
            screenId = "AUTO-RESPONSE-TURN-ON-SUCCESS-PAGE",
            eventCode = "AUTO-RESPONSE-TURN-ON_SHOW_SUCCESS-PAGE",
            params = analyticsParams
        )

        // A published resume shows Success whatever the source, so the source switch below runs
        // only when the flag is false or the metadata is null.
        val isPublished = autoresponseMetadata?.isResumeWasPublished == true
        if (isPublished) {
            state.value = UiState.Success
        } else {
            // A null source or any unlisted type falls to the else branch and triggers the
            // asynchronous load.
            when (autoresponseSource?.type) {
                AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME_STEP,
                AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME,
                AutoresponseSourceType.AUTORESPONSE_CA_BANNER_NO_RESUME,
                AutoresponseSourceType.AUTORESPONSE_PROFILE_STATUS_BUTTON_WITH_CREATE_RESUME,
                AutoresponseSourceType.AUTORESPONSE_ONBOARDING -> state.value = UiState.Success

                AutoresponseSourceType.AUTORESPONSE_PROFILE_STATUS_BUTTON,
                AutoresponseSourceType.AUTORESPONSE_CA_BANNER_HAS_RESUME,
                AutoresponseSourceType.AUTORESPONSE_AFTER_RESPONSE_WITH_RESUME,
                AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME_MOTIVATOR_B,
                AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME_MOTIVATOR_C,
                AutoresponseSourceType.AUTORESPONSE_EDIT_RESUME_STEP -> state.value = UiState.Empty

                AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME_WITH_RESPONSE -> state.value = UiState.Submitted

                else -> {
                    // Any exception in the block is routed to onDataLoadedError, so the state does
                    // not stay at Initial.
                    ioJobWithErrorHandler(::onDataLoadedError) {
                        val isResumePending =
                            resumeData.moderatorStatus == DataModeratorStatus.PENDING
                        state.postValue(
                            UiState.DataLoaded(
                                title = resourceProvider.getString(R.string.success_autoresponse_title),
                                descriptions = getDescription(),
                                isPending = isResumePending
                            )
                        )
                    }
                }
            }
        }
    }

    private suspend fun getDescription(): List<String> {
        // Banner-type sources take their text from the repository by user status; all other
        // sources build two lines from the daily response count.
        return if (autoresponseSource?.type?.isCaBannerType == true) {
            val userStatus = profileRepository.repository.getUser().await()?.userStatus!!

            autoresponseRepository.store.getAutoresponseSuccessDescription(userStatus = userStatus)
        } else {
            val responseCount: Int
            // Settings are requested for a single resume but still filtered by id, so a list
            // without this resume falls back as well.
            val resumeId = resumeData.resumeId
            // Falls back to 10 when no count is found for this resume
            responseCount = autoresponseUseCase.store
                .getAutoresponseSettings(listOf(resumeId), AutoresponseTypeEnabled.MANUAL)
                .find { it.resumeId == resumeId }
                ?.responsesPerDayCount ?: 10

            listOf(
                formatResponseCount(responseCount),
                resourceProvider.getString(R.string.success_autoresponse_description_2)
            )
        }
    }

    private fun formatResponseCount(responseCount: Int): String {
        // For example, 5 is passed into the plural resource and then formatted into the first
        // description string; 0 or a negative count shows the no-vacancies title instead.
        return if (responseCount > 0) {
            resourceProvider.getFormattedString(
                R.string.success_autoresponse_description_1,
                resourceProvider.getQuantityString(
                    R.plurals.success_autoresponse_vacancies,
                    responseCount,
                    responseCount
                )
            )
        } else {
            resourceProvider.getString(R.string.success_autoresponse_no_vacancies_title)
        }
    }

    private fun onDataLoadedError(error: Throwable) {
        uiJob {
            // Rebuilds the same two-line layout with DEFAULT_RESPONSE_COUNT, 10, matching the
            // fallback count used when settings lack this resume, and the same pending check.
            state.value = UiState.DataLoaded(
                title = resourceProvider.getString(R.string.success_autoresponse_title),
                descriptions = listOf(
                    formatResponseCount(DEFAULT_RESPONSE_COUNT),
                    resourceProvider.getString(R.string.success_autoresponse_description_2)
                ),
                isPending = resumeData.moderatorStatus == DataModeratorStatus.PENDING
            )
        }
    }

    companion object {
        private const val DEFAULT_RESPONSE_COUNT = 10
    }
}
