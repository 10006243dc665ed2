/*
 * Renders one OTP code cell as a numeric text field whose visible content is a single styled box.
 * OtpCodeInput owns the field and keeps its focus in local state. Its decoration box passes the
 * raw value, and a selected flag that is true only when the field is focused and enabled, to
 * OtpCodeDigit. OtpCodeDigit picks the background from the error and selected states and shows
 * either a blinking cursor or the value. The caller's FocusRequester lets it move focus between
 * cells, and each focus change is also reported back through onFocusChanged.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.theme.LocalColors
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

@Composable
fun OtpCodeInput(
    value: String,
    onValueChange: (value: String) -> Unit,
    isError: Boolean,
    enabled: Boolean,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    onFocusChanged: (FocusState) -> Unit
) {
    // Mirrors the field's focus so the cell knows when to show the cursor. It stays false until
    // the first focus event arrives.
    var focused by remember { mutableStateOf(false) }

    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)

    // The value is not filtered or trimmed here, so any limit on length or on non-digit characters
    // must come from onValueChange.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        keyboardOptions = keyboardOptions,
        decorationBox = {
            Box(modifier = modifier) {
                // The whole value is shown as the digit. The decoration box never calls
                // innerTextField, so the editable text itself is not drawn.
                OtpCodeDigit(
                    digit = value,
                    selected = focused && enabled,
                    isError = isError,
                )
            }
        },
        enabled = enabled,
        singleLine = true,
        modifier = Modifier
            .focusRequester(focusRequester)
            .onFocusChanged {
                focused = it.isFocused
                onFocusChanged(it)
            }
    )
}

@Composable
fun OtpCodeDigit(
    digit: String,
    selected: Boolean,
    isError: Boolean,
) {
    val infiniteTransition = rememberInfiniteTransition()
    // Alpha runs from 1 to 0 over 500 ms and then back, so one full blink takes 1 second.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // Error wins over selection: a focused cell with an error is drawn in the negative colour but
    // still shows the cursor.
    val backgroundColor = when {
        isError -> LocalColors.current.surface.negative
        selected -> LocalColors.current.surface.accent
        else -> LocalColors.current.surface.neutral
    }

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .size(42.dp, 48.dp)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // While the cell is selected, the cursor replaces the text, so a focused cell never shows
        // its value.
        when {
            // Blinking cursor
            selected -> Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(2.dp))
                    .width(2.dp)
                    .height(24.dp)
                    .alpha(alpha)
                    .background(
                        color = LocalColors.current.content.accent,
                    )
            )

            else -> {
                Text(
                    text = digit,
                )
            }
        }
    }
}
