/*
 * Builds the rows of a lazy branch list, one row for each entry in branches. Each row shows a
 * formatted name and a checkbox that is ticked when the branch is in selectedBranches. Once the
 * selection reaches the limit, every unselected row is dimmed and cannot be clicked, while
 * selected rows stay active so they can be unticked. Both the row click and the checkbox call
 * onBranchClick with the same branch, and the callback decides whether to add or remove it.
 */
package ru.melrivel.app2.features.resume.offer.branches.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import formatter.FilterNameFormatter
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme

/**
 * Lambda, описывающая содержимое списка отраслей (тип аргумента [LazyColumn.content]).
 *
 * @param branches список всех отраслей
 * @param selectedBranches список выбранных отраслей
 * @param placeholder строка-плейсхолдер для текста отрасли
 * @param onBranchClick коллбэк нажатия на отрасль
 */
internal class OfferBranchesListContent(
    private val branches: List<OfferBranches>,
    private val selectedBranches: List<OfferBranches>,
    private val placeholder: String,
    private val onBranchClick: (OfferBranches) -> Unit
) : Function1<LazyListScope, Unit> {

    override operator fun invoke(lazyListScope: LazyListScope): Unit = with(lazyListScope) {
        items(
            count = branches.size
        ) { index ->
            val branch: OfferBranches = branches[index]
            // A row is disabled only when the limit is reached and its branch is not selected. For
            // example, with 5 of 5 selected, a selected row stays enabled and an unselected one is
            // blocked. Membership relies on the equality of OfferBranches.
            val isDisabled: Boolean = selectedBranches.size == MAX_BRANCHES_COUNT && branch !in selectedBranches
            val checkboxEnabled: Boolean = !isDisabled

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .alpha(if (checkboxEnabled) 1f else 0.4f)
                    .then(
                        if (checkboxEnabled) {
                            // Only enabled rows get a click handler, so a disabled row ignores
                            // taps while drawn at 0.4 alpha.
                            Modifier.clickable(onClick = { onBranchClick(branch) })
                        } else {
                            Modifier
                        }
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // A null name becomes an empty string, so the formatter always receives a non-null
                // value.
                val branchNameString: String = branch.name.orEmpty()
                // At the limit, every row gets an empty string here instead of placeholder. Below
                // the limit, each row receives placeholder.
                val placeholderText: String = if (selectedBranches.size != MAX_BRANCHES_COUNT) {
                    placeholder
                } else {
                    ""
                }
                // The span style uses the primary text colour, while the base colour chosen below
                // depends on whether placeholderText is empty.
                val annotatedText = FilterNameFormatter.format(
                    branchNameString,
                    placeholderText,
                    SpanStyle(color = MelrivelTheme.colorsV2.text.primary)
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = annotatedText,
                    style = MelrivelTheme.typography.b1Regular,
                    color = if (placeholderText.isEmpty()) {
                        // An empty placeholderText, either because placeholder is empty or the
                        // limit is reached, draws the text in primary colour. Otherwise the base
                        // colour is secondary.
                        MelrivelTheme.colorsV2.text.primary
                    } else {
                        MelrivelTheme.colorsV2.text.secondary
                    }
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The checkbox's enabled state matches the row. Its change handler ignores the new
                // checked value and only reports the branch.
                Checkbox(
                    checked = selectedBranches.contains(branch),
                    onCheckedChange = { onBranchClick(branch) },
                    enabled = checkboxEnabled,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }

    /**
     * The limit is shared by the disabled check and the placeholder check, so changing it moves
     * both thresholds together.
     */
    private companion object {
        // Максимальное число отраслей, которое можно выбрать
        const val MAX_BRANCHES_COUNT = 5
    }
}
