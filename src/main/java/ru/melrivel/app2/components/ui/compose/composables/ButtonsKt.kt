/*
 * Supplies a shared Material3 button renderer and two colour presets built on it.
 * PrimaryBlueButton and PrimaryLightBlueButton build a RabotaButtonColors from the theme's
 * composition locals, remember an interaction source and pass everything to MelrivelButton.
 * MelrivelButton draws a Button at least 44dp tall that shows either a spinner or an optional
 * leading icon, optional text and optional trailing icon. ButtonIcon tints each icon by the
 * enabled flag.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.RabotaButtonColors
import ru.melrivel.app2.components.ui.compose.theme.LocalColors
import ru.melrivel.app2.components.ui.compose.theme.LocalColorsV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

@Composable
fun PrimaryBlueButton(
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    enabled: Boolean = true,
    loading: Boolean = false,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    shape: Shape = RoundedCornerShape(4.dp),
    onClick: () -> Unit,
) {
    // The preset's colours come from both theme locals, LocalColorsV2 and LocalColors, so changing
    // either theme object changes this button.
    val colorScheme = LocalColorsV2.current
    val colors = LocalColors.current
    val customColors = RabotaButtonColors(
        colorScheme.button.primary,
        colorScheme.text.onPrimary,
        colors.blueButtonDisabledBackground,
        colors.blueButtonDisabledContent
    )
    // remember keeps one MutableInteractionSource across recompositions, so press and ripple state
    // survives redraws instead of being reset by a new instance.
    val interactionSource = remember { MutableInteractionSource() }

    MelrivelButton(
        text = text,
        enabled = enabled,
        loading = loading,
        colors = customColors,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = shape,
        interactionSource = interactionSource,
        onClick = onClick
    )
}

@Composable
fun PrimaryLightBlueButton(
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    enabled: Boolean = true,
    loading: Boolean = false,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    shape: Shape = RoundedCornerShape(4.dp),
    onClick: () -> Unit,
) {
    // Unlike the blue preset, all four colours here come from LocalColors alone.
    val colors = LocalColors.current
    val customColors = RabotaButtonColors(
        colors.lightBlueButtonBackground,
        colors.lightBlueButtonContent,
        colors.lightBlueButtonDisabledBackground,
        colors.lightBlueButtonDisabledContent
    )

    val interactionSource = remember { MutableInteractionSource() }

    MelrivelButton(
        text = text,
        enabled = enabled,
        loading = loading,
        colors = customColors,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = shape,
        interactionSource = interactionSource,
        onClick = onClick
    )
}

@Composable
fun MelrivelButton(
    text: String?,
    enabled: Boolean,
    loading: Boolean,
    colors: RabotaButtonColors,
    modifier: Modifier,
    leadingIcon: Int?,
    trailingIcon: Int?,
    shape: Shape,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
) {
    // Both defaultMinSize and sizeIn below set this as the minimum height, so a caller's modifier
    // can make the button taller but the minimum stays 44dp.
    val height = 44.dp
    // A null border colour means no border, because the stroke below is only built through let on
    // a non-null colour.
    val borderColor = if (enabled) colors.borderColor else colors.disabledBorderColor
    // The Button is enabled only when enabled is true and loading is false. With enabled=true and
    // loading=true it gets enabled=false, so onClick is not called, but the disabled colours are
    // swapped for the enabled ones and the button does not look greyed out.
    Button(
        modifier = modifier
            .defaultMinSize(minHeight = height)
            .sizeIn(minHeight = height),
        onClick = onClick,
        enabled = enabled && !loading,
        shape = shape,
        // While loading the button is disabled but keeps its enabled colors
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = if (loading) colors.containerColor else colors.disabledContainerColor,
            disabledContentColor = if (loading) colors.contentColor else colors.disabledContentColor
        ),
        border = borderColor?.let { BorderStroke(1.dp, it) },
        interactionSource = interactionSource,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
    ) {
        // While loading, the spinner replaces the icons and text completely and is drawn in the
        // enabled content colour.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(21.dp),
                color = colors.contentColor,
                strokeWidth = 2.5.dp
            )
        } else {
            // The icon is tinted from enabled only, since loading never reaches this branch.
            if (leadingIcon != null)
                ButtonIcon(leadingIcon, enabled, colors)
            // A null text gives an icon-only button. The 8dp gaps are added only on sides that
            // have an icon: a leading icon alone gives start 8dp and end 0dp.
            if (text != null)
                Text(
                    modifier = Modifier.padding(
                        start = if (leadingIcon != null) 8.dp else 0.dp,
                        end = if (trailingIcon != null) 8.dp else 0.dp
                    ),
                    text = text,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.b1Medium,
                    color = if (enabled) colors.contentColor else colors.disabledContentColor
                )
            // The trailing icon is placed after the text in the Button's content row.
            if (trailingIcon != null) {
                ButtonIcon(trailingIcon, enabled, colors)
            }
        }
    }
}

/**
 * The selected flag picks contentColor when true and disabledContentColor otherwise. The null
 * contentDescription leaves the icon without an accessibility label.
 */
@Composable
fun ButtonIcon(
    @DrawableRes iconId: Int,
    selected: Boolean,
    colors: RabotaButtonColors
) {
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = null,
        tint = if (selected) colors.contentColor else colors.disabledContentColor
    )
}
