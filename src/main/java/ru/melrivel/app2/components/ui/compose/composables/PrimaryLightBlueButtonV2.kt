/*
 * Builds a Material 3 Button whose colours come from the light-blue entries of LocalColors. Its
 * height, corners, padding and text style come from the ButtonSize passed in, for example one made
 * by ButtonDefaults.buttonSize.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.uikit.ButtonSize
import ru.melrivel.app2.components.ui.compose.theme.LocalColors

/**
 * Light-blue button of the V2 design in the given [size]: its text style, content padding,
 * minimum height and corner radius.
 */
@Composable
fun primaryLightBlueButtonV2(
    text: String,
    size: ButtonSize,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val colors = LocalColors.current
    // defaultMinSize lets a caller's modifier set a greater height; with the 36 dp default of
    // buttonSize the button is at least 36 dp tall, and its corners follow size.radius, 8 dp by
    // default.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = size.minHeight),
        enabled = enabled,
        shape = RoundedCornerShape(size.radius),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.lightBlueButtonBackground,
            contentColor = colors.lightBlueButtonContent,
            disabledContainerColor = colors.lightBlueButtonDisabledBackground,
            disabledContentColor = colors.lightBlueButtonDisabledContent,
        ),
        contentPadding = size.contentPaddingValues,
    ) {
        // Only the style comes from size; the colour follows the Button's content or disabled
        // content colour unless size.textStyle sets its own.
        Text(text = text, style = size.textStyle)
    }
}
