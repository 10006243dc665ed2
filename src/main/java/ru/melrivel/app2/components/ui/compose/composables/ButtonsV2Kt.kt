/*
 * Two full-width V2 buttons with 8 dp corners and a loading flag. The blue one hands everything to
 * PrimaryBlueButton. The grey one builds its own colour set from the two theme locals and passes
 * it, with no icons, to MelrivelButton. Both pass isLoading on as loading.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.RabotaButtonColors
import ru.melrivel.app2.components.ui.compose.theme.LocalColors
import ru.melrivel.app2.components.ui.compose.theme.LocalColorsV2

/**
 * Full-width primary (blue) button of the V2 design; shows a progress instead of the text while
 * [isLoading].
 */
@Composable
fun primaryBlueButtonV2(
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    PrimaryBlueButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        loading = isLoading,
        shape = RoundedCornerShape(8.dp),
        onClick = onClick
    )
}

/**
 * Full-width secondary (grey) button of the V2 design, placed under a [primaryBlueButtonV2].
 */
@Composable
fun primaryGrayButtonV2(
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    val colors = LocalColors.current
    val colorsV2 = LocalColorsV2.current
    // The grey look comes from the blue button's disabled background, which fills two of the
    // slots, paired with the V2 primary text colour and the disabled blue content colour.
    val grayColors = RabotaButtonColors(
        colors.blueButtonDisabledBackground,
        colorsV2.text.primary,
        colors.blueButtonDisabledBackground,
        colors.blueButtonDisabledContent
    )
    // Remembered so that the same interaction source, and its press state, lasts across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    MelrivelButton(
        text = text,
        enabled = enabled,
        loading = isLoading,
        colors = grayColors,
        modifier = modifier,
        leadingIcon = null,
        trailingIcon = null,
        shape = RoundedCornerShape(8.dp),
        interactionSource = interactionSource,
        onClick = onClick
    )
}
