package app.uikit

import layout.PaddingValues
import text.TextStyle
import unit.Dp

/**
 * Describes Button sizes.
 */
data class ButtonSize(
    val textStyle: TextStyle,
    val contentPaddingValues: PaddingValues,
    val iconSize: Dp,
    val minHeight: Dp,
    val radius: Dp
)
