/*
 * Draws a one-row toolbar with a back button, a 16 dp gap, the title and a trailing 16 dp gap.
 * Clicks on the button go to onBackClick, and a null title shows as empty text.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

@Composable
fun BackButtonToolbar(title: String?, onBackClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        BackButton(onClick = { onBackClick() })
        Spacer(Modifier.width(16.dp))
        // Weight 1f gives the title all the width left after the button and both spacers, so a
        // long title ends in an ellipsis instead of pushing the trailing gap out.
        Text(
            title ?: "",
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.t2Medium
        )
        Spacer(Modifier.width(16.dp))
    }
}
