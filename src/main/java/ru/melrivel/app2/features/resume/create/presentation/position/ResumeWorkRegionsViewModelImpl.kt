/*
 * Keeps the work-region selection in a SavedStateHandle-backed state flow, seeded from the given
 * WorkRegions. Every edit goes through updateState, so the exposed flow and the saved state stay
 * in step. showLoading checks that something is selected, then emits a WorkRegions result on
 * regionsEmitter and goes back through the router.
 */
package ru.melrivel.app2.features.resume.create.presentation.position

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableSharedFlow
import messages.AutoresponseMessageSource
import app.regions.ResumeRegionsView
import app.soltara.ResumeWizardView
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.WorkRegions
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class ResumeWorkRegionsViewModelImpl(
    workRegions: WorkRegions,
    private val savedStateHandle: SavedStateHandle,
    private val router: ResumeWizardView,
    private val messageNotifier: AutoresponseMessageSource
) : BaseViewModelImpl(), ResumeRegionsView {

    /**
     * It has no replay, so only collectors active when showLoading emits receive the result.
     */
    private val regionsEmitter = MutableSharedFlow<WorkRegions>()

    /**
     * getStateFlow uses this initial value only when nothing is stored under KEY_STATE, so
     * restored state wins. Null fields in workRegions become false and an empty list.
     */
    private val uiState = savedStateHandle.getStateFlow(
        KEY_STATE,
        ResumeWorkRegionsUIState(
            searchOverRussiaEnabled = workRegions.isAllRegions ?: false,
            cities = workRegions.regions ?: emptyList()
        )
    )

    override fun getSelectedRegionsFlow() = regionsEmitter

    override fun getUiState() = uiState

    /**
     * Either toggle direction clears cities, so switching modes starts from an empty list.
     */
    override fun setRegionsEnabled(enabled: Boolean) = updateState {
        ResumeWorkRegionsUIState(
            searchOverRussiaEnabled = enabled,
            cities = emptyList()
        )
    }

    override fun onRegionAdded(region: DataRegion) {
        val regions = uiState.value.cities

        // Ignore a region that is already selected
        if (regions.any { it.id == region.id }) return

        updateState { it.copy(cities = it.cities + region) }
    }

    /**
     * List minus removes only the first element equal to city. If nothing matches, the list is
     * unchanged.
     */
    override fun onRegionRemoved(city: DataRegion) = updateState { it.copy(cities = it.cities - city) }

    override fun showRegionPicker() = router.showRetry()

    override fun showLoading() {
        val uiState = uiState.value

        // Nothing selected: show an error instead of saving
        if (!uiState.searchOverRussiaEnabled && uiState.cities.isEmpty()) {
            messageNotifier.showMessage(
                resId = R.string.snack_birthdate_error_occurred,
                type = MessageType.ERROR
            )
            return
        }

        // With the nationwide flag on, cities are dropped from the result, so the flag plus two
        // cities emits true and an empty list. The emit runs in a launched job, so goBack does not
        // wait for it.
        uiJob {
            regionsEmitter.emit(
                WorkRegions(
                    isAllRegions = uiState.searchOverRussiaEnabled,
                    regions = if (uiState.searchOverRussiaEnabled) emptyList() else uiState.cities.toList()
                )
            )
        }
        router.goBack()
    }

    override fun onBackClick() = router.goBack()

    fun updateState(transform: (ResumeWorkRegionsUIState) -> ResumeWorkRegionsUIState) {
        // The write updates the flow returned by getStateFlow, and transform receives the current
        // value.
        savedStateHandle[KEY_STATE] = transform(uiState.value)
    }

    companion object {
        private const val KEY_STATE = "state"
    }
}
