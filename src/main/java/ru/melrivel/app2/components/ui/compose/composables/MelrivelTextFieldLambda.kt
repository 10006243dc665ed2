/*
 * Replays a MelrivelTextField call, passing its stored values back unchanged, including an
 * explicit TextFieldColors. It adds the Composer supplied at invoke time and three change-flag
 * words.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Holds every argument of one MelrivelTextField call, including colors, so the Composer can run the
 * same call again with the same values when this part of the tree has to be recomposed.
 */
private class MelrivelTextFieldLambda(
    private val text: String,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val label: String?,
    private val placeholder: String?,
    private val leadingIcon: ItemComposable?,
    private val trailingIcon: ItemComposable?,
    private val prefix: ItemComposable?,
    private val suffix: ItemComposable?,
    private val supportingText: String?,
    private val errorState: Boolean,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : Function2<Composer, Int, kotlin.Unit> {
    /**
     * changedInt is never read. Only the three flag words stored at construction reach
     * MelrivelTextField, so each replay reuses the flags of the call that built this object.
     */
    override fun invoke(composer: Composer, changedInt: Int) {

        // Only the first word gets its lowest bit forced on with or 1 before updateChangedFlags,
        // so a stored 0 is passed on as updateChangedFlags(1). changed1 and changed2 go through
        // updateChangedFlags as stored. Adding a parameter to MelrivelTextField needs a matching
        // field here, or the replay cannot pass it.
        MelrivelTextField(
            text = text,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = prefix,
            suffix = suffix,
            supportingText = supportingText,
            errorState = errorState,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            colors = colors,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            changed1 = updateChangedFlags(changed1),
            changed2 = updateChangedFlags(changed2),
        )

    }
}
