package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.uikit.ButtonSize

/** Sizes of the app's buttons (primaryLightBlueButtonV2 …). */
object ButtonDefaults {
    /** A button of the given text style and paddings, with the app's usual icon, height and corners. */
    fun buttonSize(
        textStyle: TextStyle,
        contentPaddings: PaddingValues,
        iconSize: Dp = 16.dp,
        minHeight: Dp = 36.dp,
        radius: Dp = 8.dp,
    ) = ButtonSize(textStyle, contentPaddings, iconSize, minHeight, radius)
}
