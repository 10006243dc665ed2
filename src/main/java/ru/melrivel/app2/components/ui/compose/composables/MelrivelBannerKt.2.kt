/*
 * Draws a tappable banner row: a gradient icon tile, a title with a subtitle beneath it, and a
 * trailing chevron. The whole row carries the click handler and the padding, while the caller's
 * modifier is applied only to the icon tile, not to the row. The tile's gradient is picked from
 * iconBackgroundGradient, and the icon's size comes from iconSize.size.
 */
package ru.melrivel.app2.components.ui.compose.composables

import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme
import ru.melrivel.app2.components.ui.compose.theme.mediumBody
import ru.melrivel.app2.components.ui.compose.theme.tinyBody
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import icons.Icon

@Composable
fun MelrivelBanner(
    title: String,
    icon: Icon,
    modifier: Modifier = Modifier,
    subtitle: String,
    iconBackgroundGradient: CIcon,
    iconSize: Action,
    onClick: () -> Unit
) {
    // The row builds its own Modifier, so a click anywhere in it, including over the icon tile and
    // the chevron, calls onClick.
    Row(modifier = Modifier
        .clickable { onClick() }
        .padding(8.dp)
        .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically) {

        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .clip(MelrivelTheme.shapes.defaultCorner)
                .background(if (iconBackgroundGradient == CIcon.VIOLET) VIOLET_GRADIENT else GREEN_GRADIENT)
        ) {
            Icon(
                imageVector = icon.imageVector,
                contentDescription = "icon",
                modifier = Modifier.size(iconSize.size),
                tint = Color.White
            )
        }

        // weight(1f) gives the text column all the width left after the tile and the chevron,
        // which keeps the chevron at the row's end even when the title is short.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f)
        ) {
            Text(
                text = title,
                style = MelrivelTheme.typography.mediumBody,
                color = LocalContentColor.current
            )

            Text(
                text = subtitle,
                style = MelrivelTheme.typography.tinyBody,
                color = MelrivelTheme.colors.description
            )
        }

        Icon(
            imageVector = MelrivelIcon.ChevronRight,
            contentDescription = "right_chevron",
            modifier = Modifier.size(16.dp),
            tint = MelrivelTheme.colors.outlineColor
        )
    }
}
