/*
 * Wraps BasicTextField as a single-line field whose whole look comes from the decoration box that
 * NoLabelMelrivelBlueTextFieldV2Content builds. Focus is tracked locally in focusedState and
 * handed to that decoration along with the value, colours, error flag, icons and onValueChange.
 * Text colour and cursor come from the TextFieldColors passed in.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Single-line blue text field without a label; its decoration (placeholder, clear button,
 * container) is NoLabelMelrivelBlueTextFieldV2Content.
 */
@Suppress("FunctionNaming")
@Composable
internal fun NoLabelMelrivelBlueTextFieldV2(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    placeholder: String?,
    enabled: Boolean,
    isError: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
) {
    // Remembered across recompositions and false at first; the onFocusChanged modifier writes it
    // and the decoration reads it.
    val focusedState = remember { mutableStateOf(false) }
    // onFocusChanged is appended after the caller's modifiers. Text uses focusedTextColor whenever
    // the field is enabled, focused or not, and disabledTextColor otherwise.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { focusedState.value = it.isFocused },
        enabled = enabled,
        textStyle = LocalTextStyle.current.copy(
            color = if (enabled) colors.focusedTextColor else colors.disabledTextColor
        ),
        cursorBrush = SolidColor(colors.cursorColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        decorationBox = NoLabelMelrivelBlueTextFieldV2Content(
            placeholder, trailingIcon, colors, value, enabled, visualTransformation,
            interactionSource, isError, leadingIcon, focusedState, onValueChange,
        ),
    )
}
