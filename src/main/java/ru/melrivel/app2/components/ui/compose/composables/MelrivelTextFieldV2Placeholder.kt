/*
 * Builds a one-line placeholder slot for the labelled field, cut off with an ellipsis when it is
 * too long.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * Focus plays no part here: focusedPlaceholderColor is used unless isError selects
 * errorPlaceholderColor.
 */
internal fun MelrivelTextFieldV2Placeholder(
    text: String,
    isError: Boolean,
    colors: TextFieldColors
): @Composable () -> Unit = {
    Text(
        text = text,
        color = if (isError) colors.errorPlaceholderColor else colors.focusedPlaceholderColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
