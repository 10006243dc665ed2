/*
 * Implements a four-digit code entry: a BasicTextField accepts at most four digits and renders
 * them as four OtpCodeDigit cells, each with an underline bar. The value is owned by the caller,
 * and edits reach it only through onValueChanged after filtering. Focus changes are copied into
 * the local isFocused state, which decides whether the next empty cell is highlighted, and are
 * also forwarded to onFocusChanged. The decoration applies the disabled fade, and the cells apply
 * the error colouring.
 */
package ru.melrivel.app2.components.ui.compose.composables

import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme
import ru.melrivel.app2.components.ui.compose.theme.mediumBody
import ru.melrivel.app2.components.ui.compose.theme.tinyBody
import ru.melrivel.app2.components.ui.compose.theme.mediumBodyCompose
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.focus.focusRequester

@Composable
fun OtpCodeInput(
    value: String,
    onValueChanged: (String) -> Unit,
    enabled: Boolean,
    isError: Boolean,
    focusRequester: FocusRequester,
    modifier: Modifier,
    onFocusChanged: (Boolean) -> Unit
) {
    var isFocused by remember { mutableStateOf(false) }

    BasicTextField(
        value = value,
        onValueChange = { text ->
            if (text.length <= 4 && text.all { it.isDigit() }) {
                // This is reached only when the new text has at most four characters and all of
                // them are digits. "12a" or "12345" are dropped, so the shown value stays as it
                // was, while an empty string passes and clears the code.
                onValueChanged(text)
            }
        },
        modifier = modifier
            .focusable(enabled)
            .focusRequester(focusRequester)
            .onFocusChanged {
                // The local copy drives the highlighted cell, and the callback lets the caller
                // react to the same change.
                isFocused = it.isFocused
                onFocusChanged(it.isFocused)
            },
        enabled = enabled,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(
                modifier = Modifier.alpha(if (enabled) 1f else 0.4f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The highlighted cell is the first empty one: the value "12" highlights index 2,
                // while a full "1234" gives 4, which no cell has, so nothing is highlighted.
                val selectedIndex = value.length
                // The cells draw value directly, and the decoration does not place the inner text
                // field; indices past the end of value get an empty digit.
                repeat(4) { index ->
                    OtpCodeDigit(
                        digit = value.getOrNull(index)?.toString() ?: "",
                        selected = index == selectedIndex && isFocused,
                        enabled = isError,
                    )
                }
            }
        }
    )
}

@Composable
private fun OtpCodeDigit(
    digit: String,
    selected: Boolean,
    enabled: Boolean
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The error colour applies only when enabled, which carries isError here, is true and the
        // cell holds a digit; empty cells keep the content colour.
        Text(
            text = digit,
            style = MelrivelTheme.typography.mediumBodyCompose,
            color = if (enabled && !digit.isEmpty()) MelrivelTheme.colors.error else LocalContentColor.current,
            modifier = Modifier.padding(horizontal = 3.dp)
        )

        Spacer(modifier = Modifier.height(6.dp))

        HorizontalDivider(
            thickness = 4.dp,
            color = MelrivelTheme.colors.stroke,
            modifier = Modifier
                .width(15.dp)
                .clip(MelrivelTheme.shapes.defaultCorner)
                .then(
                    if (selected) {
                        Modifier.background(MelrivelTheme.colors.primary)
                    } else {
                        Modifier
                    }
                )
        )
    }
}
