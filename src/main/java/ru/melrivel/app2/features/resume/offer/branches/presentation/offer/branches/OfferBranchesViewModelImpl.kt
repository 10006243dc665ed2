package ru.melrivel.app2.features.resume.offer.branches.presentation.offer.branches

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches
import app.feature.retry.IndustrySelector
import app.offer.branches.OfferBranchesActions
import app.offer.branches.OfferBranchesUIState
import app.resources.ResourceProvider
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.resume.domain.usecase.GetResumeUseCase
import usecases.LoadOfferBranchesUseCase
import usecases.ObserveSelectedOfferBranchesUseCase
import usecases.SaveOfferBranchesUseCase
import usecases.SelectOfferBranchUseCase
import usecases.SetOfferBranchesQueryUseCase

internal class OfferBranchesViewModelImpl(
    private val resumeId: Int,
    private val resumeHolder: LoadOfferBranchesUseCase,
    private val searchHolder: SetOfferBranchesQueryUseCase,
    private val branchesHolder: ObserveSelectedOfferBranchesUseCase,
    private val selectionHolder: SelectOfferBranchUseCase,
    private val saveHolder: SaveOfferBranchesUseCase,
    private val getResume: GetResumeUseCase,
    private val industrySelector: IndustrySelector,
    private val resourceProvider: ResourceProvider
) : BaseViewModelImpl(), OfferBranchesActions {

    private lateinit var resume: Resume

    private val state: MutableStateFlow<OfferBranchesUIState> = MutableStateFlow(
        OfferBranchesUIState(loading = true)
    )

    init {
        ioJob {
            // collectLatest keeps selectedItems in step with every selection change for the whole
            // life of this job; saving reads them from state, not from the selection use case.
            branchesHolder.target.observeBranches().collectLatest { state.value = state.value.copy(selectedItems = it) }
        }
        loadData()
    }

    override fun selectOfferBranch(offerBranches: OfferBranches) = selectionHolder.target.select(offerBranches)

    override fun onSaveClicked() {
        // Set before the job starts so the saving flag is up at once; both the success path and
        // the error handler clear it.
        state.value = state.value.copy(saving = true)
        ioJobWithErrorHandler({
            toastMessage.setValue(R.string.server_error)
            state.value = state.value.copy(saving = false)
        }) {
            val branches = state.value.selectedItems
            saveHolder.target.saveBranches(
                id = resumeId,
                items = branches
            )

            val defCity = resourceProvider.getString(R.string.offer_branches_branch_city_default)

            // The resume's city is mentioned only when it is set and differs from the default one
            val isChangedCity = !(resume.position.isNullOrBlank() || resume.position == defCity)

            val title = resourceProvider.getString(
                if (branches.size == 1) R.string.offer_message_single_title
                else R.string.offer_message_multiple_title
            )
            val message: String = if (isChangedCity) {
                resourceProvider.getString(R.string.offer_message_single_message, resume.position)
            } else {
                resourceProvider.getString(R.string.offer_message_generic_message)
            }

            industrySelector.showMessage(title, message)

            state.value = state.value.copy(saving = false)
        }
    }

    override fun onBackClicked() {
        // Clears the search query before leaving, so the shared query holder does not keep this
        // screen's filter.
        searchHolder.target.setQuery("")
        industrySelector.goBack()
    }

    private fun loadData() {
        // Also resets error, so a retry after a failed load shows loading again instead of the
        // error.
        state.value = state.value.copy(loading = true, error = false)

        ioJobWithErrorHandler({
            // A failure in either the resume fetch or the branch load ends here, leaving resume
            // unset if the fetch failed.
            state.value = state.value.copy(loading = false, error = true)
        }) {
            // Must complete before any save: onSaveClicked reads the lateinit resume, so saving
            // before this succeeds throws and ends in the server-error toast.
            resume = getResume(resumeId = resumeId).await()

            resumeHolder.target.loadBranches()

            state.value = state.value.copy(loading = false)
        }
    }

    override fun onRetry() = loadData()
}
