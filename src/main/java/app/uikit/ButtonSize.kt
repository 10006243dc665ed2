package app.uikit

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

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
