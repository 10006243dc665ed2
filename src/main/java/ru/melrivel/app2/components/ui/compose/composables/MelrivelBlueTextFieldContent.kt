/*
 * Replays a MelrivelBlueTextField call from stored arguments. The object is built with the twenty
 * argument values plus two change-flag words. When it is invoked with a Composer, it passes all of
 * them straight back into MelrivelBlueTextField. The values are fixed for the object's lifetime,
 * so each replay renders with the arguments of the call that created it, and only the Composer
 * differs between runs.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Holds every argument of one MelrivelBlueTextField call so the Composer can run the same call again
 * with the same values when this part of the tree has to be recomposed.
 */
private class MelrivelBlueTextFieldContent(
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
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, kotlin.Unit> {
    /**
     * The changedInt passed in by the caller is never read. The change flags come only from the
     * two words captured at construction, so a replay does not depend on what the invoking side
     * reports.
     */
    override fun invoke(composer: Composer, changedInt: Int) {

        // The first flag word gets its lowest bit set with or 1 before updateChangedFlags, so a
        // stored changed of 6 is passed on as updateChangedFlags(7). The second word goes through
        // updateChangedFlags as stored. Adding a parameter to MelrivelBlueTextField needs a
        // matching field here, or the replay cannot pass it.
        MelrivelBlueTextField(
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
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            changed1 = updateChangedFlags(changed1),
        )

    }
}
