/*
 * Builds the decoration for the label-less single-line field. Given the inner text field, it wraps
 * it in the Material decoration box with this package's placeholder, clear-action and container
 * slots. The placeholder and clear action depend on the text and focusedState passed in, so they
 * change when those values change.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme

/**
 * The result has the decorationBox shape that a basic text field expects. The 16 dp side padding
 * and 10 dp vertical padding set where the text sits inside the container.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun NoLabelMelrivelBlueTextFieldV2Content(
    placeholder: String?,
    trailingIcon: (@Composable () -> Unit)?,
    colors: TextFieldColors,
    text: String,
    enabled: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    isError: Boolean,
    leadingIcon: (@Composable () -> Unit)?,
    focusedState: MutableState<Boolean>,
    onValueChange: (String) -> Unit,
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    TextFieldDefaults.DecorationBox(
        value = text,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = true,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = isError,
        label = null,
        // The placeholder is hidden while the field is focused.
        placeholder = if (placeholder != null && !focusedState.value) {
            // For example, placeholder "Search" with focusedState false is shown. Once the field
            // gains focus, the slot becomes null.
            NoLabelMelrivelBlueTextFieldV2Placeholder(placeholder, isError, colors)
        } else {
            null
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon ?: NoLabelMelrivelBlueTextFieldV2ClearAction(text, onValueChange),
        colors = if (trailingIcon == null) {
            // The default clear button gets the theme icon color in both focus states. A trailing
            // icon supplied by the caller keeps the caller's colors.
            colors.copy(
                focusedTrailingIconColor = MelrivelTheme.colors.icon,
                unfocusedTrailingIconColor = MelrivelTheme.colors.icon,
            )
        } else {
            colors
        },
        contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
        container = NoLabelMelrivelBlueTextFieldV2Container(enabled, isError, interactionSource, colors),
    )
}
