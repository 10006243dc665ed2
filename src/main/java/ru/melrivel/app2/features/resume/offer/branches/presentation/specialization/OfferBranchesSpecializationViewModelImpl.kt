/*
 * Builds the specialization tree for one industry and keeps it in step with two flows: one
 * supplies the selected items, the other supplies the search text that filters the tree. Each
 * search emission calls findSelectedBranches again, which clears the hidden flags before filtering
 * marks them. The marks are therefore rewritten on the same branch objects every time. Clicks only
 * forward items to the two selection routers, so selectedItems in uiStates changes only when the
 * first flow emits.
 */
package ru.melrivel.app2.features.resume.offer.branches.presentation.specialization

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches
import app.feature.retry.IndustrySelector
import app.offer.specialization.OfferBranchesSpecializationUIState
import app.offer.specialization.SpecializationViewModel
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import app.holders.chat.ChatStoreContainer
import app.holders.chat.ChatStoreCarrier
import app.holders.chat.ChatStoreSlot
import app.holders.chat.ChatStoreBox
import app.holders.chat.ChatStoreWrapper
import app.holders.chat.ChatStoreKeeper

class OfferBranchesSpecializationViewModelImpl(
    private val industryId: Int,
    private val industriesHolder: ChatStoreCarrier,
    private val resumeStore: ChatStoreBox,
    private val searchStore: ChatStoreWrapper,
    private val branchesInteractor: ChatStoreContainer,
    private val innerSelectionRouter: ChatStoreSlot,
    private val selectionRouter: ChatStoreKeeper,
    private val navigator: IndustrySelector

) : BaseViewModelImpl(), SpecializationViewModel {

    /**
     * This is initialised before the init block runs, so both collectors always have a state to
     * copy from. The first tree is built synchronously from industriesHolder's snapshot.
     */
    override val uiStates: MutableStateFlow<OfferBranchesSpecializationUIState> =
        MutableStateFlow(
            OfferBranchesSpecializationUIState(treeData = findSelectedBranches())
        )

    init {
        uiJob {
            branchesInteractor.target.observeLoading().collectLatest {
                // Replaces only selectedItems and keeps the inputValue and treeData that the
                // search collector last set.
                uiStates.value = uiStates.value.copy(selectedItems = it)
            }
        }

        uiJob {
            resumeStore.target.observeUnread().collect { searchValue ->
                var branches: List<OfferBranches> = findSelectedBranches()
                if (searchValue.isNotEmpty()) {
                    // The filter keeps top-level branches whose own name or one of whose children's
                    // names matches.
                    branches = branches.filter { branch ->
                        branch.matchesName(searchValue) ||
                            branch.children.orEmpty().any { it.matchesName(searchValue) }
                    }
                    // Children that don't match the query are hidden inside the matching branches
                    branches.forEach { branch ->
                        branch.children.orEmpty().forEach {
                            // This runs only over branches that survived the filter. If a branch's
                            // own name matches but none of its children do, every child ends up
                            // hidden.
                            it.hidden = !it.matchesName(searchValue)
                        }
                    }
                }

                uiStates.value = uiStates.value.copy(inputValue = searchValue, treeData = branches)
            }
        }
    }

    private fun findSelectedBranches(): List<OfferBranches> {
        val allBranches: List<OfferBranches> = industriesHolder.target.snapshotMessages()
        // An unknown industryId and a null children list both give an empty tree.
        val selectedBranches = allBranches.find { it.id == industryId }?.children ?: emptyList()

        // Reset visibility left over from a previous search
        selectedBranches.forEach { branch ->
            branch.apply {
                hidden = false
                children.orEmpty().forEach { it.hidden = false }
            }
        }

        return selectedBranches
    }

    override fun onApplyClick() {
        uiStates.value.selectedItems.forEach {
            selectionRouter.target.removeMessage(it)
        }
    }

    override fun onSpecializationClick(specialization: OfferBranches) {
        // Selecting goes to innerSelectionRouter and deselecting goes to selectionRouter, and
        // neither path touches uiStates.
        if (uiStates.value.selectedItems.contains(specialization)) {
            selectionRouter.target.removeMessage(specialization)
        } else {
            innerSelectionRouter.target.addMessage(specialization)
        }
    }

    override fun onBackClick() {
        navigator.backToProfile()
    }
}
