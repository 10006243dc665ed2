/*
 * Shows the editable list of chosen offer branches, driven by a view model's state.
 * OfferBranchesScreen reads that state and picks between a progress indicator, an error view with
 * retry, or OfferBranchesContent. The content shows an "add" tile, then OfferBranchesList and a
 * save button. Taps on add, save, retry and each row's close icon go back through callbacks to the
 * matching view model methods, so the state there is the only source of what is shown.
 */
package ru.melrivel.app2.features.resume.offer.branches.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.painterResource
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches
import ru.melrivel.app2.components.ui.compose.composables.CloseButtonContainer
import ru.melrivel.app2.components.ui.compose.composables.MelrivelError
import ru.melrivel.app2.components.ui.compose.composables.MelrivelProgress
import ru.melrivel.app2.components.ui.compose.composables.PrimaryBlueButton
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.offer.branches.presentation.offer.branches.OfferBranchesViewModelImpl
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Screen with the selected offer branches
 *
 * @param viewModel - VM that manages the views state
 * @param onClose - the callback that is called when the "close" button is pressed
 */
@Composable
internal fun OfferBranchesScreen(
    viewModel: OfferBranchesViewModelImpl,
    onClose: () -> Unit
) {
    // collectAsState needs no initial value here, so state must be a StateFlow; each new emission
    // recomposes this screen.
    val state by viewModel.state.collectAsState()
    CloseButtonContainer(onClose, modifier = Modifier.padding(horizontal = 16.dp)) {
        // Loading is checked before error, so if both flags are set the progress indicator wins.
        // Content appears only when neither flag is set.
        when {
            state.loading -> {
                MelrivelProgress()
            }
            state.error -> {
                MelrivelError(
                    onClick = viewModel::onRetryClicked
                )
            }
            else -> {
                OfferBranchesContent(
                    branches = state.selectedItems,
                    isLoading = state.buttonLoading,
                    onAddClick = viewModel::onAddNewClicked,
                    onSaveClick = viewModel::onSaveClicked,
                    onRemoveClick = viewModel::onOfferBranchesRemoved
                )
            }
        }
    }
}

/**
 * Lays out the header texts, the add tile and, when the list is not empty, the branch list with a
 * save button.
 */
@Composable
internal fun ColumnScope.OfferBranchesContent(
    branches: List<OfferBranches>,
    isLoading: Boolean,
    onAddClick: () -> Unit,
    onSaveClick: () -> Unit,
    onRemoveClick: (OfferBranches) -> Unit
) {
    // The add tile is locked only when exactly five branches are selected. For example, five items
    // give alpha 0.4 and no click handler, while four items give alpha 1 and a working tile.
    val maxSize = 5
    val alpha = if (branches.size == maxSize) 0.4f else 1f
    // A bare Modifier carries no click handler, so at the limit taps on the tile do nothing; the
    // alpha alone only dims it.
    val clickable =
        if (branches.size == maxSize) Modifier else Modifier.clickable(onClick = onAddClick)

    Text(
        text = stringResource(R.string.offer_industries_select),
        style = LocalTypography.current.c1Regular
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(R.string.advantages),
        color = MelrivelTheme.colorsV2.text.secondary,
        style = LocalTypography.current.b2Bold
    )
    Spacer(Modifier.height(16.dp))
    Surface(
        modifier = Modifier.fillMaxWidth().alpha(alpha),
        shape = RoundedCornerShape(10.dp),
        color = MelrivelTheme.colorsV2.surface.selected
    ) {
        // clickable comes before padding, so the whole padded area of the text, not only its
        // glyphs, takes the tap.
        Text(
            modifier = clickable
                .padding(horizontal = 16.dp, vertical = 22.dp),
            text = stringResource(R.string.offer_industries_add),
            color = MelrivelTheme.colorsV2.text.primary,
            style = LocalTypography.current.b1Regular
        )
    }
    Spacer(Modifier.height(28.dp))
    // With no branches the list and save button are left out. The weighted spacer then takes the
    // leftover height so the rest of the column keeps its layout.
    if (branches.isNotEmpty()) {
        OfferBranchesList(branches, onRemoveClick)
        Spacer(Modifier.height(16.dp))
        PrimaryBlueButton(
            text = stringResource(id = R.string.save),
            loading = isLoading,
            onClick = onSaveClick
        )
        Spacer(Modifier.height(12.dp))
    } else {
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Shows a count header and a scrollable list of branches. Each row shows the name, the parent path
 * and a close icon that reports that branch through onBranchClick.
 */
@Composable
fun ColumnScope.OfferBranchesList(
    offerBranches: List<OfferBranches>,
    onBranchClick: (OfferBranches) -> Unit
) {
    // The selected string resource takes the list size as its format argument to show the count.
    Text(
        text = stringResource(R.string.selected, offerBranches.size),
        style = LocalTypography.current.b2Medium
    )
    Spacer(Modifier.height(12.dp))
    // weight(1f) gives the list the height left between the count and the save button, so long
    // lists scroll inside it instead of pushing the button away.
    LazyColumn(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(offerBranches) { localBranch ->
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = MelrivelTheme.colorsV2.surface.selected
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(16.dp))
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        // A null name is shown as empty text rather than failing.
                        Text(
                            text = localBranch.name.orEmpty(),
                            style = LocalTypography.current.b2Bold
                        )
                        Spacer(Modifier.height(4.dp))
                        // When a branch has no parent, the secondary line is shown as empty text.
                        Text(
                            text = localBranch.parent?.buildPath() ?: "",
                            color = MelrivelTheme.colorsV2.text.secondary,
                            style = LocalTypography.current.b3Regular
                        )
                    }
                    // Padding after clickable keeps the 12dp inside the touch area, which enlarges
                    // the tap target around the icon. With a null contentDescription,
                    // accessibility services get no label for it.
                    Image(
                        modifier = Modifier
                            .clickable { onBranchClick(localBranch) }
                            .padding(12.dp),
                        painter = painterResource(id = R.drawable.close),
                        contentDescription = null
                    )
                    Spacer(Modifier.width(4.dp))
                }
            }
        }
    }
}
