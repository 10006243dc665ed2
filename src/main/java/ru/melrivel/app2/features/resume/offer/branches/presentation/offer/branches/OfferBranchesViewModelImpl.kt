/*
 * Drives a screen where the user reviews the branches chosen for a resume offer and saves them.
 * Construction starts two background jobs: one copies each emission of the branch holder into the
 * state's selected items, and the other loads the resume and the branch tree while setting the
 * loading and error flags. Saving passes the selected items and the resume id to the save holder,
 * builds a title and message, and opens the next screen on the main thread. Saving reads the
 * resume that loading sets, so the load must finish first.
 */
package ru.melrivel.app2.features.resume.offer.branches.presentation.offer.branches

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches
import app.feature.retry.IndustrySelector
import app.offer.branches.OfferBranchesActions
import app.offer.branches.OfferBranchesUIState
import app.resources.ResourceProvider
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeUseCase
import app.holders.chat.ChatStoreHolder
import app.holders.chat.ChatStoreContainer
import app.holders.chat.ChatStoreRef
import app.holders.chat.ChatStoreKeeper
import app.holders.chat.ChatStoreWrapper

internal class OfferBranchesViewModelImpl(
    private val resumeId: Int,
    private val resumeHolder: ChatStoreHolder,
    private val searchHolder: ChatStoreWrapper,
    private val branchesHolder: ChatStoreContainer,
    private val selectionHolder: ChatStoreKeeper,
    private val saveHolder: ChatStoreRef,
    private val getResume: GetResumeUseCase,
    private val industrySelector: IndustrySelector,
    private val resourceProvider: ResourceProvider
) : BaseViewModelImpl(), OfferBranchesActions {

    /**
     * Set only by loadData and read in onSaveClicked.
     */
    private lateinit var resume: Resume

    /**
     * Starts in loading so the screen shows progress before the first load job runs.
     */
    private val uiState: MutableStateFlow<OfferBranchesUIState> = MutableStateFlow(
        OfferBranchesUIState(loading = true)
    )

    init {
        ioJob {
            // collectLatest replaces selectedItems with each new emission for as long as the job
            // lives.
            branchesHolder.target.observeLoading().collectLatest { items -> uiState.update { it.copy(selectedItems = items) } }
        }
        loadData()
    }

    /** The screen's state: loading, error, the picked branches and the save button's progress. */
    val state: StateFlow<OfferBranchesUIState> get() = uiState

    override fun onOfferBranchesRemoved(offerBranches: OfferBranches) = selectionHolder.target.removeMessage(offerBranches)

    override fun onAddNewClicked() = industrySelector.openIndustries()

    override fun onSaveClicked() {
        uiState.update { it.copy(buttonLoading = true) }
        // On any failure the error message is posted and the button spinner is turned off, so the
        // user can tap again.
        ioJobWithErrorHandler({
            errorMessageEvents.postValue(R.string.server_error)
            uiState.update { it.copy(buttonLoading = false) }
        }) {
            // Reads the current snapshot, so items that arrive after the tap are not saved.
            val branches = uiState.value.selectedItems
            saveHolder.target.loadMessages(resumeId, branches)

            val defCity = resourceProvider.getString(R.string.offer_branches_branch_city_default)

            // The resume's city is mentioned only when it is set and differs from the default one
            val isChangedCity = !(resume.position.isNullOrBlank() || resume.position == defCity)

            // One branch picks the single title, and zero or two or more pick the multiple one.
            val title = resourceProvider.getString(
                if (branches.size == 1) R.string.offer_message_single_title
                else R.string.offer_message_multiple_title
            )
            // For example, a null or blank position, or one equal to the default string, gives the
            // generic message, and any other value is formatted into the single message.
            val message: String = if (isChangedCity) {
                resourceProvider.getFormattedString(R.string.offer_message_single_message, resume.position)
            } else {
                resourceProvider.getString(R.string.offer_message_generic_message)
            }

            // The save runs off the main thread; the result screen opens on it.
            uiJob { industrySelector.openIndustrySelection(title, message) }

            // Runs right after the UI job is posted, not after the next screen opens.
            uiState.update { it.copy(buttonLoading = false) }
        }
    }

    fun onBackClicked() {
        searchHolder.target.selectChat("")
        industrySelector.backToProfile()
    }

    private fun loadData() {
        // Clears an earlier error so that a retry shows the loader instead.
        uiState.update { it.copy(loading = true, error = false) }

        ioJobWithErrorHandler({
            uiState.update { it.copy(loading = false, error = true) }
        }) {
            // Asks only for id and position, the only resume fields this class reads, and await
            // suspends until the Rx source emits.
            resume = getResume(resumeId = resumeId, fields = listOf("id", "position")).await()

            resumeHolder.target.loadOfferBranchesTree()

            uiState.update { it.copy(loading = false) }
        }
    }

    /**
     * Retry repeats the whole load, including the branch tree request.
     */
    override fun onRetryClicked() = loadData()
}
