/*
 * Drives the work-city step of step-by-step resume creation, on top of the shared
 * relocation-cities suggest view model. The starting selection comes from the regions holder, or
 * from the default-regions use case when the holder is empty. Creating the view model loads
 * popular region suggestions and clears the loading flag. proceedToNextStep saves the selection
 * for resumeId, copies it into the step repository, then navigates to the location step on the UI
 * job. Any failure in either job goes to onError, which shows a message and also clears loading.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.city

import androidx.lifecycle.SavedStateHandle
import app.network3.ApiErrorParser
import app.search5.RegionSuggestLoader
import app.search5.SearchStateHolder
import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.navigation.resume.create.CreateResumeFlowRouterImpl
import resume.flow.ResumeCertificatesHolder
import resume.flow.ResumeDetailsHolder
import resume.flow.ResumeExperienceHolder
import resume.flow.SoltaRaResultHandler
import resume.flow.ResumeSkillsHolder
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import ru.melrivel.app2.features.resume.createbysteps.domain.usecase.GetSoltaRaDefaultWorkRegionsUseCase
import ru.melrivel.app2.shared.resume.presentation.workregions.RelocationCitiesSuggestFragmentViewModelImpl
import analytics.trackEvent
import app.resume8.ResumePhotoUseCase

class CreateResumeWorkCityViewModelImpl(
    savedStateHandle: SavedStateHandle,
    regionsSuggestLoaderUseCase: RegionSuggestLoader,
    private val regionsRepository: SearchStateHolder,
    private val stepRepository: ResumeCertificatesHolder,
    private val saveWorkRegionsUseCase: ResumePhotoUseCase,
    private val navigator: CreateResumeFlowRouterImpl,
    resumeRepository: ResumeSkillsHolder,
    regionsHolder: ResumeExperienceHolder,
    soltaRaResultHandler: SoltaRaResultHandler,
    private val flowProvider: ResumeDetailsHolder,
    getDefaultWorkRegionsUseCase: GetSoltaRaDefaultWorkRegionsUseCase,
) : RelocationCitiesSuggestFragmentViewModelImpl(
    initialRegions = regionsHolder.getRegions()
        .ifEmpty {
            /**
             * This runs only when the holder returns no regions, so the use case's blocking
             * storage read happens only in that case.
             */
            getDefaultWorkRegionsUseCase.getDefaultWorkRegions()
        }.toTypedArray(),
    savedStateHandle = savedStateHandle,
    pagingSourceFactory = regionsSuggestLoaderUseCase,
    router = navigator
) {

    // A missing resume or a null id both give 0, and init checks for that value.
    private val resumeId = resumeRepository.getResume()?.id ?: 0

    init {
        isLoading.value = true

        // With resumeId 0, the result handler is called with true before the popular regions load.
        if (resumeId == 0) {
            soltaRaResultHandler.handleResult(true)
        }

        ioJobWithErrorHandler(
            onError = ::onError
        ) {
            // Any failure here is routed to onError, which clears the loading state.
            val regions = regionsRepository.state.getPopularRegionsSuggest().await()
            // These lines run inside the IO job, so they use postValue, which LiveData accepts
            // from any thread.
            popularRegions.postValue(regions)
            emptyStateVisible.postValue(false)
            isLoading.postValue(false)
        }
    }

    fun trackShowPage() {
        // The cast throws if the flow state type is not a CreateSoltaRaType.
        analyticsTracker.trackEvent(
            flowProvider.getFlowState().type as CreateSoltaRaType,
            "CreateResumeWorkCity",
            "CREATE-RESUME-FORM-WORKCITY_SHOW_PAGE",
            mapOf("resume_id" to resumeId)
        )
    }

    override fun addRegion(data: DataRegion) {
        // The click is tracked with the chosen region id before the base class handles the region.
        analyticsTracker.trackEvent(
            flowProvider.getFlowState().type as CreateSoltaRaType,
            "CreateResumeWorkCity",
            "CREATE-RESUME-FORM-WORKCITY_CLICK_CITY",
            mapOf(
                "chosen_region_id" to data.id,
                "resume_id" to resumeId
            )
        )
        super.addRegion(data)
    }

    fun proceedToNextStep() {
        isLoading.value = true
        ioJobWithErrorHandler(
            onError = ::onError
        ) {
            // A null selection is saved as an empty list instead of failing.
            val selectedRegions = selectedRegions.value ?: listOf()
            // blockingAwait waits for the save, so setRegions and navigation run only after it
            // succeeds. If the save throws, both are skipped and the error goes to onError.
            saveWorkRegionsUseCase.updateWorkRegions(resumeId, selectedRegions).blockingAwait()

            stepRepository.setRegions(selectedRegions)

            // Assigning value and navigating must happen on the UI job, not in the IO block.
            uiJob {
                isLoading.value = false
                navigator.proceed(CreateResumeRequiredStep.LOCATION_STEP, flowProvider.getFlowState())
            }
        }
    }

    // A parsed API error message is shown when ApiErrorParser returns one. Otherwise a default
    // error string resource is posted. Loading is cleared in both cases.
    private fun onError(errorDetails: Throwable) {
        uiJob {
            val errorMessage = ApiErrorParser.parse(errorDetails)

            if (errorMessage != null) {
                errorDataEvents.postValue(errorMessage)
            } else {
                errorMessageEvents.postValue(ru.melrivel.app2.components.ui.R.string.error_default_message)
            }

            isLoading.value = false
        }
    }
}
