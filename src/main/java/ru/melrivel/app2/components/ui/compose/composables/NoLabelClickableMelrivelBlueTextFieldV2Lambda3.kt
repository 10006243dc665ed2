package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Blue text field without a label that reacts to clicks instead of text input.
 *
 * @param onClick The action to perform on click.
 * @param modifier The modifier to be applied to the layout.
 * @param text The value of the text field.
 * @param leadingIcon The leading icon, if any.
 * @param trailingIcon The trailing icon, if any.
 * @param placeholder The placeholder, if any.
 * @param enabled The flag indicating if the text field is enabled or not.
 * @param isError The flag indicating if the text field shows an error.
 * @param visualTransformation The transformation applied to the displayed text.
 * @param keyboardOptions The software keyboard options.
 * @param keyboardActions The software keyboard actions.
 * @param interactionSource The instance corresponding to this text field's interactions.
 * @param colors The colors of the text field.
 */
@Suppress("FunctionNaming")
@Composable
public fun NoLabelClickableMelrivelBlueTextFieldV2(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    placeholder: String? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = TextFieldDefaults.colors()
) {
    // The effect is keyed on interactionSource, so a new source restarts collection; the collector
    // is cancelled when the field leaves composition.
    val currentOnClick = rememberUpdatedState(onClick)
    LaunchedEffect(interactionSource) {
        // Only Release triggers onClick, so a press that is cancelled by dragging away never fires
        // it; one tap gives exactly one call.
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Release) currentOnClick.value()
        }
    }
    // The same interactionSource is passed down so the inner field's presses reach the collector
    // above.
    NoLabelMelrivelBlueTextFieldV2(
        value = text,
        onValueChange = noLabelClickableOnValueChange,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        placeholder = placeholder,
        enabled = enabled,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        colors = colors,
    )
}
