/*
 * Renders a selectable chip: a rounded surface that is filled when selected and outlined when not.
 * It holds a label, an optional secondary line and, only when showIcon and selected are both true,
 * a trailing ic_check_24 image. Clicks go through clickableSingle on the inner row, so the tap
 * area stays inside the surface's shape and border.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.compose.clickableSingle
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme

@Composable
fun MelrivelChip(
    selected: Boolean,
    label: String,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    showIcon: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = if (selected) {
            MelrivelTheme.colorsV2.surface.selected
        } else {
            Color.Transparent
        },
        border = if (selected) null else BorderStroke(width = 2.dp, color = MelrivelTheme.colorsV2.stroke.primary)
    ) {
        Row(
            modifier = Modifier
                .clickableSingle(onClick = onClick)
                .padding(vertical = 10.dp)
                .padding(start = 16.dp, end = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight with fill = false lets the text column shrink to make room for the icon,
            // but it is not stretched when the text is short.
            Column(modifier = Modifier.weight(1f, fill = false)) {
                Text(
                    text = label,
                    style = MelrivelTheme.typography.b2Regular
                )
                // The spacer is added only together with the secondary text, so a chip without
                // that text has no gap under the label.
                if (secondaryText != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = secondaryText,
                        style = MelrivelTheme.typography.c1Regular,
                        color = MelrivelTheme.colorsV2.text.secondary,
                    )
                }
            }
            if (showIcon && selected) {
                Image(
                    painter = painterResource(id = R.drawable.ic_check_24),
                    contentDescription = null,
                )
            }
        }
    }
}
