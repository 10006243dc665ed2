/*
 * Builds the one-line, ellipsized placeholder slot used by the label-less field's decoration box.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * The color depends only on isError: errorPlaceholderColor when it is set, otherwise
 * focusedPlaceholderColor.
 */
internal fun NoLabelMelrivelBlueTextFieldV2Placeholder(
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
