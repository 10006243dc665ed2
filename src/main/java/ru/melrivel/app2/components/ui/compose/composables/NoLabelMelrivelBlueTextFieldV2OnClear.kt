/*
 * Builds the label-less field's trailing clear button, which, unlike the labelled version, does
 * not check focus.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// Clear button shown while the field has text.
internal fun NoLabelMelrivelBlueTextFieldV2ClearAction(
    text: String,
    onValueChange: (String) -> Unit,
): @Composable () -> Unit = {
    if (text.isNotEmpty()) {
        // Passing an empty string through onValueChange clears the text.
        IconButton(
            onClick = { onValueChange("") },
            content = MelrivelTextFieldV2AltDecoration
        )
    }
}
