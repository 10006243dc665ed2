/*
 * Lays out the branch-selection screen inside a column: a search field, a selected-count row,
 * either the branch list or an empty-list message, and a bottom button. All displayed data is read
 * from uiState, and every user action is sent to viewModel. Typing goes to
 * searchStore.inputSearchTarget, a list tap goes to onSpecializationSelectionChanged, the text
 * action goes to onClearClicked and the button goes to onCompleteClicked. The composer and flag
 * arguments of invoke are not used.
 */
package ru.melrivel.app2.features.resume.offer.branches.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.composables.BlueTextField
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButton
import ru.melrivel.app2.components.ui.compose.theme.LocalColors
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import ru.melrivel.app2.features.resume.offer.branches.presentation.specialization.OfferBranchesSpecializationViewModelImpl
import app.offer.specialization.OfferBranchesSpecializationUIState

/**
 * Lambda, описывающая содержимое экрана выбора отраслей.
 *
 * @param viewModel [OfferBranchesSpecializationViewModelImpl] для работы с данными из UI
 * @param uiState [OfferBranchesSpecializationUIState] для получения данных из ViewModel
 */
internal class OfferBranchesScreenContent(
    private val viewModel: OfferBranchesSpecializationViewModelImpl,
    private val uiState: OfferBranchesSpecializationUIState,
) : Function3<ColumnScope, Composer?, Int, Unit> {

    override operator fun invoke(
        columnScope: ColumnScope,
        composer: Composer?,
        p2: Int,
    ): Unit = with(columnScope) {
        // The field shows uiState.inputValue and forwards each edit to the search store without
        // holding text locally. The displayed text therefore changes only when a new uiState
        // arrives.
        BlueTextField(
            value = uiState.inputValue,
            onValueChange = { viewModel.searchStore.inputSearchTarget.invoke(it) },
            hint = stringResource(id = R.string.offer_branches_tip),
        )

        Spacer(Modifier.height(28.dp))

        Row(
            modifier = Modifier
                .heightIn(min = 40.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 lets the counter take the leftover width, which pushes the action text to
            // the row's end. The number of selected items is inserted into the string resource.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.offer_branches_count_selected, uiState.selectedItems.size),
                style = LocalTypography.current.labelRegular,
                color = LocalColors.current.textSoft,
            )

            // The action text and its spacer appear only when at least one item is selected. With
            // zero selected, the counter fills the whole row.
            if (uiState.selectedItems.isNotEmpty()) {
                Spacer(modifier = Modifier.width(8.dp))
                // A minimum height of 40 dp enlarges the tap area, and wrapContentHeight keeps the
                // text vertically centred within it.
                Text(
                    modifier = Modifier
                        .heightIn(min = 40.dp)
                        .clickable { viewModel.onClearClicked() }
                        .wrapContentHeight(Alignment.CenterVertically),
                    text = stringResource(R.string.apply),
                    style = LocalTypography.current.bodyLSemiBold,
                    color = LocalColors.current.interactive,
                )
            }
        }

        // weight(1f) gives this box all the column height left after the fixed elements, so the
        // button and bottom spacer stay below it.
        Box(
            modifier = Modifier
                .weight(1f)
        ) {
            // An empty treeData shows the empty-list message instead of the list. Otherwise the
            // current search input is passed to the list as its placeholder.
            if (uiState.treeData.isNotEmpty()) {
                OfferBranchesList(
                    branches = uiState.treeData,
                    selectedBranches = uiState.selectedItems,
                    placeholder = uiState.inputValue,
                    onBranchClick = viewModel::onSpecializationSelectionChanged,
                )
            } else {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    text = stringResource(id = R.string.offer_branches_empty_list),
                    style = LocalTypography.current.bodyLRegular,
                    color = LocalColors.current.textSoft,
                )
            }
        }

        // The bottom button and its top spacer exist only while the selection is non-empty.
        if (uiState.selectedItems.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            primaryBlueButton(
                text = stringResource(R.string.back),
                onClick = viewModel::onCompleteClicked
            )
        }
        // This trailing 12 dp spacer is always added, whether or not the button is shown.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
