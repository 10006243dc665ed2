/*
 * Draws a rounded, gradient-filled banner card with an optional leading icon, a title, an optional
 * description, an optional close icon and at most one action button. The icon comes either from a
 * drawable resource or from a URL loaded through Glide. The kind of ButtonAction decides where the
 * button sits and how much padding the card keeps at its bottom. A text button goes inside the
 * text column under the description, while a filled button goes below the whole row. All content
 * comes from the parameters, and the only remembered value is the background brush.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.theme.appTheme
import uikit.ButtonStyle
import app.uikit.Gradient
import uikit.GradientBrush

/**
 * icon has no default, so callers must pass it even when it is null. action and onCloseClick
 * default to null, which hides the button and the close icon.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MelrivelBanner(
    title: String,
    colors: Gradient,
    modifier: Modifier = Modifier,
    description: String? = null,
    icon: BannerIcon?,
    action: ButtonAction? = null,
    onCloseClick: (() -> Unit)? = null,
) {
    // The brush is built once per gradient and reused on every recomposition of this banner instance.
    val backgroundBrush = remember(colors) { GradientBrush(colors) }

    // Clipping comes before background so the gradient is painted inside the 12dp rounded corners,
    // and padding comes last so it insets the content rather than the gradient. The bottom inset
    // drops to 8dp for a text button, whose style passes 8dp of vertical padding, so the two
    // together come to 16dp like the other edges.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(brush = backgroundBrush)
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = if (action is ButtonAction.TextButton) 8.dp else 16.dp
            )
    ) {
        Column {
            Row {
                if (icon != null) {
                    Box(
                        modifier = Modifier.clip(RoundedCornerShape(10.dp)),
                    ) {
                        when (icon) {
                            is BannerIcon.ResourceIcon -> {
                                Image(
                                    painter = painterResource(icon.resId),
                                    contentDescription = "",
                                    modifier = Modifier.size(
                                        when (icon.size) {
                                            // The when is used as a value, so it must cover every
                                            // BannerIconSize, and a new size needs a branch here.
                                            BannerIconSize.SMALL -> 24.dp
                                            BannerIconSize.BIG -> 48.dp
                                        }
                                    )
                                )
                            }
                            is BannerIcon.UrlIcon -> {
                                // One placeholder serves both loading and failure. It holds a 48dp
                                // square so the row keeps its size while the image loads or after
                                // it fails.
                                val iconPlaceholder = placeholder {
                                    Box(modifier = Modifier.size(48.dp))
                                }
                                // URL icons are drawn at a fixed 48dp and cropped to fill that
                                // square.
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
                    // The gap is added only together with the icon, so a banner without one starts
                    // its text at the padding edge.
                    Spacer(modifier = Modifier.width(12.dp))
                }
                // The weight gives this column the width left after the icon and close icon are
                // measured, which keeps the close icon at the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        style = appTheme.typography.b1Regular,
                    )

                    // A null or empty description drops both the text and its 4dp spacer, so no
                    // empty gap appears under the title. The check also smart-casts description to
                    // String.
                    if (!description.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = description,
                            style = appTheme.typography.b2Regular
                        )
                    }

                    // Only a TextButton action puts a button here. Any other action, or null,
                    // leaves this column with the title and description alone.
                    if (action is ButtonAction.TextButton) {
                        TextButtonV2(
                            "Узнать причину",
                            Modifier,
                            false,
                            false,
                            null,
                            null,
                            ButtonStyle(
                                appTheme.typography.t2Medium,
                                PaddingValues(
                                    horizontal = 0.dp,
                                    vertical = 8.dp,
                                ),
                                16.dp,
                                36.dp,
                                8.dp,
                            ),
                            action.onTextClick,
                        )
                    }
                }
                // The close icon, drawn only when a close handler is given.
                if (onCloseClick != null) {
                    Image(
                        painter = painterResource(R.drawable.ic_24_close),
                        contentDescription = null,
                        modifier = Modifier.clickable { onCloseClick() }
                    )
                }
            }

            // A filled button sits below the whole row, after a 12dp gap, rather than inside the
            // text column.
            if (action is ButtonAction.FilledButton) {
                Spacer(modifier = Modifier.height(12.dp))
                FilledButtonV2(
                    null,
                    style = ButtonStyle(
                        appTheme.typography.t2Medium,
                        PaddingValues(
                            horizontal = 16.dp,
                            vertical = 8.dp,
                        ),
                        16.dp,
                        36.dp,
                        8.dp,
                    ),
                    onClick = action.onClick,
                )
            }
        }
    }
}
