/*
 * Two toolbar composables that place a clickable close icon at the right end of a full-width row
 * and pass its taps to onCloseClick. CloseButtonToolbar shows only the icon. CloseToolbar reads
 * the icon, an optional title and subtitle, and a centering flag from a ToolbarConfig, and lays
 * the text out in a weighted area left of the icon.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.melrivel.app2.components.ui.compose.theme.LocalColorsV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

/**
 * End arrangement in a full-width row pushes the single icon to the right edge; iconRes defaults
 * to a fixed id that painterResource must resolve as a drawable.
 */
@Composable
fun CloseButtonToolbar(
    modifier: Modifier = Modifier, @DrawableRes iconRes: Int = 2131231198, onCloseClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the image bounds take taps, because clickable is set on the image and not on the
        // row.
        Image(
            modifier = Modifier
                .clickable { onCloseClick() },
            painter = painterResource(id = iconRes),
            contentDescription = null
        )
    }
}

/**
 * Toolbar with a close button
 *
 * @param toolbarConfig with [ToolbarConfig.iconRes] of a Close button,
 * optional [title] and [subtitle]
 * @param onCloseClick - callback on close button click
 * */
@Composable
fun CloseToolbar(
    toolbarConfig: ToolbarConfig,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives this area all the width the icon leaves free, so the icon stays at the
        // right edge even when there is no title and this row is empty.
        Row(modifier = Modifier.weight(1f)) {
            toolbarConfig.title?.let { title ->
                // A centered title gets a leading spacer to balance the close icon
                val textAlign = if (toolbarConfig.titleCentered) {
                    Spacer(modifier = Modifier.width(24.dp))
                    TextAlign.Center
                } else {
                    // Null leaves both texts at default alignment with no leading spacer.
                    null
                }
                Column {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        style = LocalTypography.current.t2Bold,
                        textAlign = textAlign
                    )
                    // A subtitle is only read inside the title block, so without a title it is
                    // never shown; unlike the title, it is cut to one line with an ellipsis.
                    toolbarConfig.subtitle?.let { subtitle ->
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = subtitle,
                            modifier = Modifier.fillMaxWidth(),
                            style = LocalTypography.current.b2Regular,
                            color = LocalColorsV2.current.text.primary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            textAlign = textAlign
                        )
                    }
                }
            }
        }

        Image(
            modifier = Modifier
                .clickable { onCloseClick() },
            painter = painterResource(id = toolbarConfig.iconRes),
            contentDescription = null,
        )
    }
}
