/*
 * Builds the label slot. The label floats while the field is focused or holds text, and rests
 * inside the field otherwise.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme
import ru.melrivel.app2.components.ui.compose.theme.floatingLabel
import ru.melrivel.app2.components.ui.compose.theme.restingLabel

internal fun MelrivelTextFieldV2Label(
    text: String,
    label: String,
    isError: Boolean,
    colors: TextFieldColors,
    focusedState: MutableState<Boolean>
): @Composable () -> Unit = {
    val textStyle = when (focusedState.value || text.isNotEmpty()) {
        true -> MelrivelTheme.typography.floatingLabel
        // The resting style applies only when the field is unfocused and empty, for example text
        // "" with focusedState false.
        false -> MelrivelTheme.typography.restingLabel
    }

    val textColor = when {
        // The error color applies only to a floating label. An empty, unfocused field with isError
        // true still uses unfocusedLabelColor.
        focusedState.value || text.isNotEmpty() -> when (isError) {
            true -> colors.errorLabelColor
            false -> colors.focusedLabelColor
        }
        else -> colors.unfocusedLabelColor
    }

    Text(
        text = label,
        color = textColor,
        style = textStyle
    )
}
