/*
 * Shows a caller-rendered set of items above an "add" button, either wrapped into rows or stacked
 * in a column. Each item and its position are passed to the `content` slot, and the button runs
 * `onAddClick`; both composables share the same button sizing and 12dp spacing.
 */
package ru.melrivel.app2.features.resume.create.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.uikit.ButtonSize
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.components.ui.compose.composables.primaryLightBlueButtonV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

/**
 * Treats a null collection like an empty one: neither the FlowRow nor the spacer is emitted, so
 * only the button shows. Items wrap onto new rows, with 12dp gaps both across and between rows.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ItemsFlowList(
    items: Collection<Any?>?,
    onAddClick: () -> Unit,
    label: String,
    content: @Composable (Any?, Int) -> Unit
) {
    Column(horizontalAlignment = Alignment.Start) {
        if (!items.isNullOrEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The index is the position in the collection's iteration order, so for an
                // unordered collection it may not stay the same between compositions.
                items.forEachIndexed { index, item ->
                    content.invoke(item, index)
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
        // `remember(onAddClick)` keeps the same click lambda across recompositions until a
        // different `onAddClick` is passed.
        primaryLightBlueButtonV2(
            text = label,
            size = ButtonSize(
                LocalTypography.current.b2Medium,
                PaddingValues(16.dp, 8.dp),
                16.dp,
                36.dp,
                8.dp
            ),
            onClick = remember(onAddClick) {
                { onAddClick() }
            }
        )
    }
}

/**
 * Stacks the items vertically with 12dp between them. `label` falls back to a string resource when
 * the caller gives none.
 */
@Composable
fun ItemsList(
    items: List<Any?>,
    onAddClick: () -> Unit,
    label: String = stringResource(R.string.blue_collar_add_button_title),
    content: @Composable (Any?, Int) -> Unit
) {
    Column(horizontalAlignment = Alignment.Start) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items.forEachIndexed { index, item ->
                content.invoke(item, index)
            }
        }
        // With an empty list the inner Column is still emitted but empty, so without this check
        // the button would sit below a stray 12dp gap.
        if (items.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
        }
        primaryLightBlueButtonV2(
            text = label,
            size = ButtonSize(
                LocalTypography.current.b2Medium,
                PaddingValues(16.dp, 8.dp),
                16.dp,
                36.dp,
                8.dp
            ),
            onClick = remember(onAddClick) {
                { onAddClick() }
            }
        )
    }
}
