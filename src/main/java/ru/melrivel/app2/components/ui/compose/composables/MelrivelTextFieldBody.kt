/*
 * Draws a single text field by wrapping BasicTextField in a Material3 DecorationBox whose
 * container has a 2 dp rounded border. MelrivelTextFieldBody receives a Composer and change flags,
 * and it may skip its whole body. Otherwise it reads focusedState, value, errorState and enabled
 * to choose the top padding, the text colors, the container height and the border color. The
 * label, placeholder and supporting strings become composables only when they are non-null. The
 * same interactionSource is passed to BasicTextField, DecorationBox and Container.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.theme.LocalColors
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

/**
 * Stores the inputs of one field body, including a focusedState that is read during composition,
 * so that invoking it with a Composer draws the field from these fixed values.
 */
private class MelrivelTextFieldBody(
    private val modifier: Modifier,
    private val singleLine: Boolean,
    private val label: String?,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val maxLines: Int,
    private val minLines: Int,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val focusedState: State<Boolean>,
    private val placeholder: String?,
    private val trailingIcon: ItemComposable?,
    private val supportingText: String?,
    private val colors: TextFieldColors,
    private val errorState: Boolean,
    private val leadingIcon: ItemComposable?,
    private val prefix: ItemComposable?,
    private val suffix: ItemComposable?,
) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {

        // 11 masks bits 0, 1 and 3 of changed. The body is skipped only when those bits equal
        // exactly 2 and the composer allows skipping. For example, changed 2 gives 2 and skips,
        // while changed 3 gives 3 and runs.
        if ((changed and 11) == 2 && composer.skipping) {
            // Skipping must close the current group so that the composer stays aligned with the
            // groups this body would have emitted.
            composer.skipToGroupEnd()
            return
        }

        // The 4 dp top padding applies only when all four conditions hold: the field is
        // single-line, has a label, is unfocused and is empty. In every other case it is 0 dp, so
        // focusing the field or typing one character removes the padding.
        val modifierTextField = modifier
            .then(Modifier.fillMaxWidth())
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = TextFieldDefaults.MinHeight,
            )
            .padding(top = if (singleLine && label != null && !focusedState.value && value.isEmpty()) 4.dp else 0.dp)
        val textStyle =
            LocalTypography.current.b1Regular

        // The returned text goes to onValueChange and is not held here. The displayed text is
        // always the value field.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifierTextField,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,

            decorationBox = @Composable { innerTextField ->

                val placeholderContent: @Composable (() -> kotlin.Unit)? =
                    placeholder?.let { placeholderGiven ->
                        @Composable {
                            // The placeholder uses the error color whenever errorState is true,
                            // whatever the focus. It is cut to one ellipsized line.
                            Text(
                                text = placeholderGiven,
                                color = if (errorState) colors.errorPlaceholderColor else colors.focusedPlaceholderColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                // A null label gives a null slot, so DecorationBox reserves no label space.
                val labelContent: @Composable (() -> kotlin.Unit)? = label?.let { labelGiven ->
                    @Composable {
                        // When the field is unfocused and empty, the label uses the unfocused
                        // color even in error. Otherwise it uses the error color when errorState
                        // is true, and the focused color when it is not.
                        Text(
                            text = labelGiven,
                            color = if (focusedState.value.not() && value.isEmpty()) colors.unfocusedLabelColor else if (errorState) colors.errorLabelColor else colors.focusedLabelColor,
                        )
                    }
                }

                // Without a trailing icon a clear button is shown while the field has text
                val trailing: @Composable (() -> kotlin.Unit) = trailingIcon ?: @Composable {
                    // When value is empty this slot emits nothing, so the button disappears as
                    // soon as the text is cleared.
                    if (value.isNotEmpty()) {
                        // Clearing goes through onValueChange(""), so the owner of the text state
                        // decides whether the field actually empties.
                        IconButton(onClick = { onValueChange("") }) {
                            Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                        }
                    }
                }

                // The supporting text is drawn 4 dp below the field in the theme's
                // supportingTextStyle, and uses the error color when errorState is true.
                val supporting = supportingText?.let { supportingTextGiven ->
                    @Composable {
                        Text(
                            text = supportingTextGiven,
                            modifier = Modifier.padding(top = 4.dp),
                            color = if (errorState) colors.errorSupportingTextColor else colors.focusedSupportingTextColor,
                            style = LocalTypography.current.supportingTextStyle,
                        )
                    }
                }

                // Only the default clear button gets the theme's dark icon color, for both focused
                // and unfocused states. A caller-supplied trailing icon keeps the passed colors.
                val colors2 = if (trailingIcon == null) {
                    colors.copy(
                        focusedTrailingIconColor = LocalColors.current.iconColorDark,
                        unfocusedTrailingIconColor = LocalColors.current.iconColorDark,
                    )
                } else {
                    // colors2 only reaches DecorationBox. The container below copies from the
                    // original colors instead.
                    colors
                }

                // The content padding is fixed at 16 dp horizontal and 10 dp vertical, and the
                // caller cannot change it.
                TextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = errorState,
                    label = labelContent,
                    placeholder = placeholderContent,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailing,
                    prefix = prefix,
                    suffix = suffix,
                    supportingText = supporting,
                    colors = colors2,
                    contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
                    container = {
                        TextFieldDefaults.Container(
                            enabled = enabled,
                            isError = errorState,
                            interactionSource = interactionSource,
                            modifier = Modifier
                                .height(if (!singleLine) Dp.Unspecified else if (label == null) 48.dp else 64.dp)
                                .border(
                                    width = 2.dp,
                                    color = if (!enabled) {
                                        // The branches are checked in order, so a disabled field
                                        // always gets the disabled border, even in error.
                                        colors.disabledIndicatorColor
                                    } else if (!focusedState.value) {
                                        // An unfocused field shows the unfocused border even when
                                        // errorState is true. The error border appears only while
                                        // the field is focused.
                                        colors.unfocusedIndicatorColor
                                    } else if (errorState) {
                                        // Focused and in error.
                                        colors.errorIndicatorColor
                                    } else {
                                        // Focused, enabled and not in error.
                                        colors.focusedIndicatorColor
                                    },
                                    shape = RoundedCornerShape(10.dp),
                                ),
                            colors = colors.copy(
                                focusedIndicatorColor = LocalColors.current.indicatorColor,
                                errorIndicatorColor = LocalColors.current.indicatorColor,
                            ),
                            shape = RoundedCornerShape(10.dp),
                        )
                    },
                )
            },
        )
    }
}
