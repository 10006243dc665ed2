/*
 * Renders one rounded, full-width row with a title on the left and a MelrivelSwitchV2 on the
 * right. The checked value comes from the caller, and each toggle is passed through
 * onCheckedChange unchanged.
 */
package ru.melrivel.app2.components.ui.compose.composables.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.composables.MelrivelSwitchV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

@Composable
fun SwitchCell(
    title: String,
    checked: Boolean,
    containerColor: Color = Color.White,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Clip comes before background so the fill is cut to the 10dp corners. Padding comes last so
    // it insets the content without shrinking the coloured area.
    Row(
        Modifier
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .background(containerColor)
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take all the width the switch leaves, which keeps the switch
        // against the end edge.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = LocalTypography.current.b1Regular,
        )
        MelrivelSwitchV2(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}
