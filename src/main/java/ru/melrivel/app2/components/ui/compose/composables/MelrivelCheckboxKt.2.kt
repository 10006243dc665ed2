/*
 * Provides a list row with a text label, a trailing themed checkbox and an optional secondary
 * description line. MelrivelCheckbox picks one of two ListItem layouts depending on whether
 * description is empty. Both layouts pass checked, enabled and onCheckedChange unchanged into the
 * private CustomCheckBox, which wraps the material3 Checkbox with a fixed size, a rounded
 * background and disabled styling.
 */
package ru.melrivel.app2.components.ui.compose.composables

import ru.melrivel.app2.components.ui.compose.theme.LightGrey
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme
import ru.melrivel.app2.components.ui.compose.theme.mediumBody
import ru.melrivel.app2.components.ui.compose.theme.tinyBody
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MelrivelCheckbox(
    text: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    when {
        // An empty description selects the single-line branch below, so passing "" drops the
        // secondary line; a string of spaces still counts as non-empty and takes this two-line
        // branch.
        description.isNotEmpty() -> {
            ListItem(
                modifier = modifier,
                text = {
                    Text(
                        text = text,
                        style = MelrivelTheme.typography.mediumBody,
                    )
                },
                secondaryText = {
                    Text(
                        text = description,
                        style = MelrivelTheme.typography.tinyBody,
                        color = MelrivelTheme.colors.description,
                    )
                },
                trailing = {
                    CustomCheckBox(
                        checked = checked,
                        onCheckedChange = onCheckedChange,
                        enabled = enabled,
                        modifier = Modifier,
                    )
                },
            )
        }
        else -> {
            ListItem(
                modifier = modifier,
                trailing = {
                    CustomCheckBox(
                        checked = checked,
                        onCheckedChange = onCheckedChange,
                        enabled = enabled,
                        modifier = Modifier,
                    )
                },
            )  {
                // The label is passed as ListItem's trailing content lambda, which is its main
                // text slot.
                Text(
                    text = text,
                    style = MelrivelTheme.typography.mediumBody,
                )
            }
        }
    }
}

@Composable
private fun CustomCheckBox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier,
    enabled: Boolean
) {
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier
            .size(19.dp)
            .background(color = MelrivelTheme.colors.window, shape = MelrivelTheme.shapes.defaultCorner)
            .drawBehind {
                // The corner radius is converted from dp to pixels at draw time, so it scales with
                // screen density; 4dp at a density of 2.0 is 8px.
                val cornerRadius = 4.dp.toPx()
                // This rect comes after the window-coloured background in the chain and is drawn
                // over it, so it tints the box LightGrey only when the checkbox is disabled; when
                // enabled it is given Color.Unspecified.
                drawRoundRect(
                    color = if (!enabled) LightGrey else Color.Unspecified,
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius)
                )
            }
            .clickable(enabled = enabled) {
                // The safe call skips the callback when onCheckedChange is null; otherwise the
                // callback receives the opposite of checked, so checked = false reports true.
                // Passing enabled to clickable keeps this from firing while the checkbox is
                // disabled.
                onCheckedChange?.invoke(!checked)
            },
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = MelrivelTheme.colors.violet,
            checkmarkColor = Color.White,
            uncheckedColor = MelrivelTheme.colors.outlineColor,
            disabledCheckedColor = LightGrey,
            disabledUncheckedColor = MelrivelTheme.colors.outlineColor,
        ),
    )
}
