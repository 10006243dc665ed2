/*
 * Drives a screen where the user picks professional areas for a resume. On creation it starts
 * copying every selection emitted by soltaRaHolder into the UI state and loads the resume. It
 * reloads the resume in onResume and onRetryClicked. onSaveClicked saves the current selection and
 * builds a confirmation dialog from the selection count and the loaded resume's position, so it
 * depends on a completed load.
 */
package ru.melrivel.app2.features.professional.areas.presentation.professional.areas

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import app.resume.area.ProfessionalArea
import app.presentation.input.LongTextInputView
import app.professional.areas.ProfessionalAreasUIState
import app.professional.areas.ProfessionalAreasViewModel
import app.resources.ResourceProvider
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.features.professional.areas.R
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeUseCase
import usecase.AreaSelector
import usecase.IndustrySearchInput
import usecase.ProfessionalAreaSelection
import usecase.ResumeUpdater
import usecase.SaveAreasUseCase

class ProfessionalAreasViewModelImpl(
    private val resumeId: Int,
    private val resumeUpdater: ResumeUpdater,
    private val searchInput: IndustrySearchInput,
    private val soltaRaHolder: ProfessionalAreaSelection,
    private val areaSelector: AreaSelector,
    private val saveAreasUseCase: SaveAreasUseCase,
    private val getResumeUseCase: GetResumeUseCase,
    private val dialogRouter: LongTextInputView,
    private val resourceProvider: ResourceProvider
) : BaseViewModelImpl(), ProfessionalAreasViewModel {
    /**
     * Starts with loading = true so the screen shows loading before the first loadData result
     * arrives.
     */
    val state = MutableStateFlow(
        ProfessionalAreasUIState(loading = true)
    )
    /**
     * Assigned only when loadData succeeds, and onSaveClicked reads its position.
     */
    private lateinit var resume: Resume

    init {
        ioJob {
            // Each emission replaces selectedItems as a whole, and collectLatest drops work on an
            // older emission once a newer one arrives.
            soltaRaHolder().collectLatest {
                state.update { s -> s.copy(selectedItems = it) }
            }
        }
        loadData()
    }

    override fun onResume() {
        loadData()
    }

    override fun onSaveClicked() {
        state.update { it.copy(buttonLoading = true) }
        // On failure the error message is posted and the button spinner is cleared. On success the
        // spinner is cleared only after the dialog call.
        ioJobWithErrorHandler({
            errorMessageEvents.postValue(R.string.error_occurred)
            state.update { it.copy(buttonLoading = false) }
        }) {
            // The selection is read once, so the saved list and the title count come from the same
            // snapshot.
            val selectedItems = state.value.selectedItems
            saveAreasUseCase(
                resumeId = resumeId,
                areas = selectedItems
            )
            val defaultPosition = resourceProvider.getString(R.string.resume_no_position)
            // The position is only mentioned when it is filled in and differs from the default one
            val hasCustomPosition = !resume.position.isNullOrBlank()
                && resume.position != defaultPosition
            // For example, one selected area gives the singular title, while zero or three areas
            // give the plural one.
            val titleResId = if (selectedItems.size == 1) {
                R.string.resume_saved_hf_title
            } else {
                R.string.resume_saved_hf_title_many
            }
            val title = resourceProvider.getString(titleResId)
            // For example, a blank position or one equal to the default text gives the message
            // without the position.
            val message = if (hasCustomPosition) {
                resourceProvider.getFormattedString(
                    R.string.resume_saved_en,
                    resume.position
                )
            } else {
                resourceProvider.getString(
                    R.string.resume_saved
                )
            }
            dialogRouter.showDialog(
                title,
                message
            )
            state.update { it.copy(buttonLoading = false) }
        }
    }

    override fun onRetryClicked() {
        loadData()
    }

    override fun onAddNewClicked() {
        dialogRouter.navigateTo(R.id.professionalIndustryFragment, null, null, null)
    }

    /**
     * Removal and selection both pass the area to the same areaSelector call.
     */
    override fun onProfessionalAreaRemoved(area: ProfessionalArea) {
        areaSelector(area)
    }

    override fun onAreaSelected(area: ProfessionalArea) {
        areaSelector(area)
    }

    override fun onBackClicked() {
        // Clears the industry search text before leaving the screen.
        searchInput("")
        dialogRouter.navigateBack()
    }

    private fun loadData() {
        // Resetting error here hides an earlier failure while a retry is loading.
        state.update {
            it.copy(
                loading = true,
                error = false
            )
        }
        ioJobWithErrorHandler({
            state.update {
                it.copy(
                    loading = false,
                    error = true
                )
            }
        }) {
            // Requests the resume with only the "position" field and suspends until the Rx source
            // delivers it. resumeUpdater and loading = false are reached only after that succeeds.
            resume = getResumeUseCase(resumeId, listOf("position")).await()
            resumeUpdater()
            state.update { it.copy(loading = false) }
        }
    }
}
