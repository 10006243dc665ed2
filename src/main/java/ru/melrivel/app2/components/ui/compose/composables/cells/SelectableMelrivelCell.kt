/*
 * Draws a full-width rounded list row that acts as a radio option. The caller owns the selected
 * state and receives taps through onItemSelected. The row only reflects that state by showing a
 * selected or unselected drawable. BaseCell lays out the content inside a Surface, which supplies
 * the shape, the background and the disabled fading, and the radio image sits in BaseCell's end
 * slot.
 */
package ru.melrivel.app2.components.ui.compose.composables.cells

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.utils.KeyboardUtils
import cellstyle.CellColors
import ru.melrivel.app2.components.ui.compose.composables.BaseCell
import ru.melrivel.app2.components.ui.compose.composables.IconSource
import ru.melrivel.app2.components.ui.compose.theme.LocalColorsV2

@Composable
fun RadioButtonMelrivelCell(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    containerColor: Color = LocalColorsV2.current.surface.background,
    icon: IconSource? = null,
    enabled: Boolean = true,
    subtitle: String? = null,
    caption: String?,
    hint: String? = null,
    cellColors: CellColors = KeyboardUtils.defaultCellColors(),
    onItemSelected: () -> Unit
) {
    // selected only picks the drawable, since the cell keeps no state of its own, so its look
    // changes only when the caller recomposes it with a new selected value.
    val iconRes = if (selected) {
        R.drawable.ic_system_radio_selected
    } else {
        R.drawable.ic_system_radio_unselected
    }

    // A disabled cell is faded to 40% opacity, and neither click handler calls onItemSelected
    // while it is disabled.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.4f),
        shape = RoundedCornerShape(10.dp),
        color = containerColor
    ) {
        // Taps reach onItemSelected by two paths: BaseCell's onClick for the whole row, and the
        // image's own clickable in the end slot, which shows no ripple because its indication is
        // null. The 12dp spacer keeps the image away from the text.
        BaseCell(
            title,
            PaddingValues(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
            modifier,
            icon,
            subtitle,
            caption,
            hint,
            null,
            endSlot = {
                Spacer(modifier = Modifier.width(12.dp))
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(interactionSource = null, indication = null, enabled = enabled) { onItemSelected() }
                        .align(Alignment.CenterVertically)
                )
            },
            cellColors = cellColors,
            onClick = { if (enabled) onItemSelected() }
        )
    }
}
