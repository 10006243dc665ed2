/*
 * Builds the trailing-icon slot for the labelled field. Because focusedState is read inside the
 * lambda, the slot updates when focus changes.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Clear button shown while the field is focused and has text.
internal fun MelrivelTextFieldV2ClearAction(
    text: String,
    onValueChange: (String) -> Unit,
    focusedState: MutableState<Boolean>,
): @Composable () -> Unit = {
    if (text.isNotEmpty() && focusedState.value) {
        // Clears the field by passing an empty string to onValueChange. The button hides only once
        // the caller's text updates.
        IconButton(
            onClick = { onValueChange("") },
            content = MelrivelTextFieldV2AltDecoration
        )
    }
}
