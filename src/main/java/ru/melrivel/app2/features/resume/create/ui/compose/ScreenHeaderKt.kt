/*
 * Draws a screen heading as a bold title, an 8 dp gap, then a regular-weight subtitle, stacked top
 * to bottom.
 */
package ru.melrivel.app2.features.resume.create.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

@Composable
fun ColumnScope.ScreenHeader(title: String, subtitle: String) {
    Text(text = title, style = LocalTypography.current.t2Bold)
    Spacer(Modifier.height(8.dp))
    Text(text = subtitle, style = LocalTypography.current.b2Regular)
}
