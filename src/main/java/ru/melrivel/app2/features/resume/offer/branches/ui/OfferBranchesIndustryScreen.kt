/*
 * Renders a screen for choosing industry branches, driven by a view model whose state is read as
 * Compose state. A text field edits the input value, a header row shows how many items are
 * selected and offers a clear action, and a list of tree items follows. Each of these controls
 * only reports user actions to the view model. The view model updates the state, and the screen
 * redraws from it. Each list row also shows how many selected items have that row as their parent.
 */
package ru.melrivel.app2.features.resume.offer.branches.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches
import ru.melrivel.app2.components.ui.compose.composables.TitledContainer
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.offer.branches.presentation.industry.OfferBranchesIndustryViewModelImpl

@Composable
internal fun OfferBranchesIndustryScreen(
    viewModel: OfferBranchesIndustryViewModelImpl,
    onBackClick: () -> Unit,
) {
    // collectAsState with no initial value only compiles for a StateFlow, so getState must return
    // one. Reading state through the delegate means any change to its fields recomposes this
    // screen.
    val state by viewModel.getState().collectAsState()
    TitledContainer(onBackClick = onBackClick, title = stringResource(R.string.offer_industries_select), modifier = Modifier) {
        // The field is controlled: its text comes only from state.inputValue, so a typed character
        // appears only after onInputChanged writes it back into the state.
        OutlinedTextField(
            value = state.inputValue,
            onValueChange = viewModel::onInputChanged,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            label = { Text(stringResource(2132018502)) },
            singleLine = true,
        )
        Spacer(modifier = Modifier.height(28.dp))
        Row(
            modifier = Modifier
                .heightIn(min = 40.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The selection count is passed as a format argument, so three selected items give the
            // string formatted with 3. weight(1f) takes the spare width and pushes the clear
            // action to the row's end.
            Text(
                text = stringResource(2132018495, state.selectedItems.size),
                modifier = Modifier.weight(1f),
                color = MelrivelTheme.colorsV2.text.secondary,
                style = MelrivelTheme.typography.b2Medium,
            )
            // The spacer sits inside the condition, so no gap is left when nothing is selected and
            // the clear action is hidden.
            if (state.selectedItems.isNotEmpty()) {
                Spacer(modifier = Modifier.width(8.dp))
                // heightIn keeps a tap area at least 40dp high, and wrapContentHeight centres the
                // text vertically inside that area.
                Text(
                    text = stringResource(2132018499),
                    modifier = Modifier
                        .heightIn(min = 40.dp)
                        .clickable(onClick = viewModel::onClearClicked)
                        .wrapContentHeight(),
                    color = MelrivelTheme.colorsV2.button.primary,
                    style = MelrivelTheme.typography.b2Bold,
                )
            }
        }
        // When treeData is empty, a single message replaces the list.
        if (state.treeData.isNotEmpty()) {
            OfferBranchesList(
                selectedItems = state.selectedItems,
                items = state.treeData,
                onItemClick = viewModel::onIndustrySelected,
            )
        } else {
            Text(
                text = stringResource(2132018500),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = MelrivelTheme.colorsV2.text.secondary,
                style = MelrivelTheme.typography.b1Regular,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * This is declared as a ColumnScope extension, so it can only be called from column content. That
 * means the TitledContainer content lambda above supplies that receiver.
 */
@Composable
private fun ColumnScope.OfferBranchesList(
    selectedItems: List<OfferBranches>,
    items: List<OfferBranches>,
    onItemClick: (OfferBranches) -> Unit,
) {
    LazyColumn {
        // clickable comes before padding, so the whole padded row responds to taps and passes the
        // item it was built for.
        items(items) { item ->
            Row(
                modifier = Modifier
                    .clickable { onItemClick(item) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null name shows as empty text and does not fail.
                Text(
                    text = item.name.orEmpty(),
                    modifier = Modifier.weight(1f),
                    style = MelrivelTheme.typography.b1Regular,
                )
                Spacer(modifier = Modifier.width(12.dp))
                // selected branches whose parent is this item
                val selectedChildren = selectedItems.filter { it.parent == item }
                // parent is compared with ==, so the match depends on OfferBranches equality. For
                // example, two selected items whose parent equals this row give a badge showing 2.
                // The filter runs over all selected items for every row on each recomposition.
                if (selectedChildren.isNotEmpty()) {
                    Text(
                        text = selectedChildren.size.toString(),
                        modifier = Modifier
                            .size(20.dp)
                            .background(MelrivelTheme.colorsV2.button.primary, CircleShape)
                            .wrapContentSize(),
                        color = MelrivelTheme.colorsV2.text.onPrimary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 12.sp,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // contentDescription is null, so accessibility services treat the icon as
                // decorative.
                Icon(
                    painter = painterResource(2131231391),
                    contentDescription = null,
                )
            }
        }
    }
}
