/*
 * Builds the container slot for the label-less field's decoration box. It draws the Material
 * background with the theme indicator color and rounded corners, and it has no fixed height.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme

/**
 * Focused and error indicators share the theme color, so an error leaves the indicator unchanged.
 * The Int passed to RoundedCornerShape is a percent of the shorter side.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun NoLabelMelrivelBlueTextFieldV2Container(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
): @Composable () -> Unit = {
    TextFieldDefaults.Container(
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
        colors = colors.copy(
            focusedIndicatorColor = MelrivelTheme.colors.indicator,
            errorIndicatorColor = MelrivelTheme.colors.indicator,
        ),
        shape = RoundedCornerShape(10),
    )
}
