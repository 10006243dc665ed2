package ru.melrivel.app2.features.resume.offer.branches.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.composables.TitledContainer
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches
import ru.melrivel.app2.features.resume.offer.branches.presentation.specialization.OfferBranchesSpecializationViewModelImpl

/**
 * An industry's offer branches (written from the decompiled OfferBranchesSpecializationFragmentKt.java):
 * titled by the industry, each branch with a checkbox; a tap picks or drops it.
 */
@Composable
internal fun OfferBranchesSpecializationScreen(
    viewModel: OfferBranchesSpecializationViewModelImpl,
    onBackClick: () -> Unit,
) {
    val uiState by viewModel.uiStates.collectAsState()
    // The title is the industry: the parent of the branches listed.
    val title = uiState.treeData.lastOrNull()?.parent?.name
    TitledContainer(onBackClick, title.orEmpty(), Modifier.padding(horizontal = 16.dp)) {
        OfferBranchesList(
            branchName = uiState.inputValue,
            vmList = uiState.treeData,
            vmSelectedIds = uiState.selectedItems,
            onBranchSelected = viewModel::onSpecializationClick,
        )
    }
}

@Composable
internal fun OfferBranchesList(
    branchName: String,
    vmList: List<OfferBranches>,
    vmSelectedIds: List<OfferBranches>,
    onBranchSelected: (OfferBranches) -> Unit,
) {
    LazyColumn(content = OfferBranchesListContent(vmList, vmSelectedIds, branchName, onBranchSelected))
}
