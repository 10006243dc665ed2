/*
 * Stateless Compose UI for the visibility sheet that draws a centred title, one radio cell per
 * option and a confirm button, and holds no state of its own. The caller supplies the current
 * setting and the callbacks. A tap on a cell reports that cell's setting upward, and the checked
 * mark moves only when the caller recomposes with the new value.
 */
package ru.melrivel.app2.shared.resume.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.ui.compose.composables.cells.RadioButtonMelrivelCell
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import app.resume.visibility.ResumeVisibilityItemData

/**
 * Adapts one option to a radio cell by turning the cell's click into a call that carries that
 * option's setting.
 */
@Composable
fun ResumeVisibilityItem(
    item: ResumeVisibilityItemData,
    selected: Boolean,
    onSelect: (VisibilitySetting) -> Unit
) {
    RadioButtonMelrivelCell(
        text = item.title,
        description = item.description,
        selected = selected,
        onClick = { onSelect(item.setting) }
    )
}

@Composable
fun ResumeVisibilityScreen(
    buttonText: String,
    selected: VisibilitySetting,
    items: List<ResumeVisibilityItemData>,
    onButtonClick: () -> Unit,
    onSettingSelected: (VisibilitySetting) -> Unit
) {
    // The outer column adds 16dp of side padding and 24dp of bottom padding around the title, the
    // list and the button.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.choose_the_visibility_of_your_resume),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.t2Medium
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Options are spaced 12dp apart and appear in list order.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An item is checked when its setting equals selected. With selected set to REGISTERED
            // and the dialog's list, only the second cell is checked, and two items sharing a
            // setting would both be checked.
            items.forEach { item ->
                ResumeVisibilityItem(
                    item = item,
                    selected = selected == item.setting,
                    onSelect = onSettingSelected
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The button label comes from the caller, and a tap only invokes onButtonClick, which
        // decides what happens to the selection.
        primaryBlueButtonV2(
            buttonText = buttonText,
            onClick = onButtonClick
        )

    }
}
