/*
 * Renders list-style cells in Compose: two public wrappers each put a shared row layout inside a
 * full-width Surface, give it padding and a trailing-icon slot, and dim it to 40% alpha when
 * disabled. The shared row shows an optional 48dp leading image, from a drawable resource or a URL
 * loaded through Glide, then a text column with the title and up to four optional lines, then
 * whatever trailing content the caller supplies. Disabling also replaces both click handlers with
 * null before they reach optionalClickable. The wrappers differ in background, shape, padding and
 * whether a trailing icon appears by default.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.melrivel.app2.components.ui.compose.optionalClickable
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

/**
 * Builds one cell row from an optional icon, a text column and a trailing slot; each optional text
 * line is drawn only when it is neither null nor empty, and its 4dp gap is drawn with it.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BaseCell(
    title: String,
    padding: PaddingValues,
    modifier: Modifier,
    icon: IconSource?,
    firstText: String?,
    secondText: String?,
    thirdText: String?,
    fourthText: String?,
    content: @Composable (RowScope.() -> Unit),
    colors: CellColors,
    onClick: (() -> Unit)?,
) {
    // The click handler is applied before the padding, so the padded margin is part of the
    // clickable area.
    Row(
        modifier = Modifier
            .optionalClickable(onClick)
            .padding(padding),
    ) {
        // When icon is null, neither the image box nor the 12dp gap after it is drawn, so the text
        // starts at the row's padded edge.
        icon?.let {
            // The icon box uses its own Modifier, so size or padding passed by a caller affects
            // only the outer Surface set by the wrappers, not the icon.
            Box(
                modifier = Modifier.clip(RoundedCornerShape(10.dp))
            ) {
                // Both branches fix the image at 48 by 48dp, and the enclosing box clips it to
                // 10dp rounded corners.
                when (icon) {
                    is IconSource.ResourceSource -> {
                        Image(
                            painter = painterResource(id = icon.resId),
                            contentDescription = "",
                            modifier = Modifier
                                .width(48.dp)
                                .height(48.dp)
                        )
                    }


                    is IconSource.UrlSource -> {
                        // the same placeholder is shown while loading and on failure
                        val iconPlaceholder = placeholder {}
                        // Crop scales the loaded picture to fill the 48dp square and trims
                        // whatever overflows, so images of any aspect ratio keep the same
                        // footprint.
                        GlideImage(
                            model = icon.url,
                            contentDescription = null,
                            modifier = Modifier
                                .width(48.dp)
                                .height(48.dp),
                            contentScale = ContentScale.Crop,
                            loading = iconPlaceholder,
                            failure = iconPlaceholder,
                        )
                    }
                }
            }

            Spacer(Modifier.width(12.dp))
        }

        // weight(1f) gives the column all the width left after the icon and the trailing content,
        // which keeps the trailing content pinned to the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
        ) {
            // The first line sits above the title as an overline, so its gap comes after it rather
            // than before it.
            if (!firstText.isNullOrEmpty()) {
                Text(
                    text = firstText,
                    color = colors.firstText,
                    style = LocalTypography.current.c1Medium,
                )

                Spacer(Modifier.height(4.dp))
            }

            // The title is always drawn, even when it is empty.
            Text(
                text = title,
                color = colors.title,
                style = LocalTypography.current.b1Regular,
            )

            // The lines below the title put their gap before the text, so an absent line leaves no
            // gap; with only secondText the column is title, 4dp, secondText.
            if (!secondText.isNullOrEmpty()) {
                Spacer(Modifier.height(4.dp))

                Text(
                    text = secondText,
                    color = colors.secondText,
                    style = LocalTypography.current.c1Regular,
                )
            }

            if (!thirdText.isNullOrEmpty()) {
                Spacer(Modifier.height(4.dp))

                Text(
                    text = thirdText,
                    color = colors.thirdText,
                    style = LocalTypography.current.c1Regular,
                )
            }

            if (!fourthText.isNullOrEmpty()) {
                Spacer(Modifier.height(4.dp))

                // Only this last line is held to one line with an ellipsis; the lines above it
                // wrap freely.
                Text(
                    text = fourthText,
                    color = colors.fourthText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTypography.current.c1Regular,
                )
            }
        }

        // The trailing content runs in RowScope after the column, so it can use align against the
        // row.
        content()
    }
}

/**
 * Cell on a rounded background with 16dp side padding and 12dp top and bottom padding. onClick is
 * required here, and a trailing icon is shown by default.
 */
@Composable
fun MelrivelCell(
    title: String,
    modifier: Modifier = Modifier,
    color: Color = ComposeTheme.colorScheme.surface.background,
    icon: IconSource? = null,
    enabled: Boolean = true,
    firstText: String? = null,
    secondText: String? = null,
    thirdText: String? = null,
    fourthText: String? = null,
    // default trailing icon drawable resource
    iconRes: Int? = 2131231149,
    onIconClick: (() -> Unit)? = null,
    colors: CellColors = CellDefaults.colors(),
    onClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so fillMaxWidth and the 0.4 disabled alpha
    // are applied on top of it.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.4f),
        shape = RoundedCornerShape(10.dp),
        color = color,
    ) {
        BaseCell(
            title = title,
            padding = PaddingValues(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
            modifier = modifier,
            icon = icon,
            firstText = firstText,
            secondText = secondText,
            thirdText = thirdText,
            fourthText = fourthText,
            content = {
                iconRes?.let {
                    Spacer(modifier = Modifier.width(12.dp))

                    // Unspecified tint keeps the drawable's own colors. The icon's handler is
                    // replaced by null when the cell is disabled, even if onIconClick is set.
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .optionalClickable(if (enabled) onIconClick else null),
                        tint = Color.Unspecified
                    )
                }
            },
            colors = colors,
            onClick = if (enabled) onClick else null,
        )
    }
}


/**
 * Variant with a transparent background, no shape and no padding. Its trailing icon defaults to
 * null, so nothing is drawn after the text unless iconRes is passed, and onClick is optional.
 */
@Composable
fun MelrivelNoBorderCell(
    title: String,
    modifier: Modifier = Modifier,
    icon: IconSource? = null,
    enabled: Boolean = true,
    firstText: String? = null,
    secondText: String? = null,
    thirdText: String? = null,
    fourthText: String? = null,
    iconRes: Int? = null,
    onIconClick: (() -> Unit)? = null,
    colors: CellColors = CellDefaults.colors(),
    onClick: (() -> Unit)? = null,
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.4f),
        color = Color.Transparent,
    ) {
        // Zero padding lets the icon and text reach the Surface edges, so any spacing must come
        // from the caller's modifier.
        BaseCell(
            title = title,
            padding = PaddingValues(
                horizontal = 0.dp,
                vertical = 0.dp,
            ),
            modifier = modifier,
            icon = icon,
            firstText = firstText,
            secondText = secondText,
            thirdText = thirdText,
            fourthText = fourthText,
            content = {
                iconRes?.let {
                    Spacer(modifier = Modifier.width(12.dp))

                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .optionalClickable(if (enabled) onIconClick else null),
                        tint = Color.Unspecified
                    )
                }
            },
            colors = colors,
            onClick = if (enabled) onClick else null,
        )
    }
}
