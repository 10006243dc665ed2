/*
 * Builds the industry screen state from stores reached through each holder's target. One collector
 * copies the selected-branch flow into selectedItems. A second rebuilds inputValue and treeData
 * from the query flow. User input is passed to selectChat and never written to uiState directly,
 * so the screen only changes when observeUnread emits.
 */
package ru.melrivel.app2.features.resume.offer.branches.presentation.industry

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import app.feature.retry.IndustrySelector
import offer.industry.IndustryViewModel
import offer.industry.OfferBranchesIndustryUIState
import app.holders.chat.ChatStoreCarrier
import app.holders.chat.ChatStoreBox
import app.holders.chat.ChatStoreContainer
import app.holders.chat.ChatStoreKeeper
import app.holders.chat.ChatStoreWrapper

class OfferBranchesIndustryViewModelImpl(
    private val industryRepository: ChatStoreCarrier,
    private val searchQueryHolder: ChatStoreBox,
    private val searchQueryUpdater: ChatStoreWrapper,
    private val branchesInteractor: ChatStoreContainer,
    private val branchRemover: ChatStoreKeeper,
    private val industrySelector: IndustrySelector
) : BaseViewModelImpl(), IndustryViewModel {

    /**
     * The tree is read once at construction. If it is not loaded yet, treeData stays empty until
     * the query flow emits.
     */
    private val uiState = MutableStateFlow(
        OfferBranchesIndustryUIState(
            treeData = industryRepository.target.snapshotMessages()
        )
    )

    override fun getState(): StateFlow<OfferBranchesIndustryUIState> = uiState

    init {
        uiJob {
            branchesInteractor.target.observeLoading().collectLatest { branches ->
                uiState.value = uiState.value.copy(selectedItems = branches)
            }
        }
        uiJob {
            // A StateFlow delivers its current value at once, so treeData is recomputed right
            // after the collector starts, for example with "", which yields the whole snapshot.
            searchQueryHolder.target.observeUnread().collect { value ->
                val currentState = uiState.value
                val newData = if (value.isEmpty()) {
                    industryRepository.target.snapshotMessages()
                } else {
                    industryRepository.target.snapshotMessages()
                        .filter { it.matchesName(value) }
                }
                uiState.value = currentState.copy(
                    inputValue = value,
                    treeData = newData
                )
            }
        }
    }

    override fun onInputChanged(value: String) {
        searchQueryUpdater.target.selectChat(value)
    }

    override fun onIndustrySelected(industry: OfferBranches) {
        // Only the ID is passed on, and selection state is not touched.
        industrySelector.openIndustryCategory(industry.id)
    }

    override fun onClearClicked() {
        // The list is read once before the loop, so each removal, which replaces the flow value,
        // does not disturb the iteration. Each removal may emit on its own.
        uiState.value.selectedItems.forEach { branch ->
            branchRemover.target.removeMessage(branch)
        }
    }
}
