/*
 * Builds the background slot for the labelled field's decoration box. It draws the Material
 * container with either a fixed or a free height, the theme's indicator color and rounded corners.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme

/**
 * Focused and error indicators both take the theme indicator color, so an error does not recolor
 * the indicator line. Every other color comes from the caller's colors. The Int corner size is a
 * percent of the shorter side.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun MelrivelTextFieldV2Container(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    fixedHeight: Boolean,
    colors: TextFieldColors
): @Composable () -> Unit = {
    TextFieldDefaults.Container(
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
        modifier = Modifier.height(
            if (fixedHeight) {
                // A fixed-height field is 68 dp tall whatever its content.
                68.dp
            } else {
                // Unspecified leaves the height to the incoming constraints.
                Dp.Unspecified
            }
        ),
        colors = colors.copy(
            focusedIndicatorColor = MelrivelTheme.colors.indicator,
            errorIndicatorColor = MelrivelTheme.colors.indicator,
        ),
        shape = RoundedCornerShape(10),
    )
}
