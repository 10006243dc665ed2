/*
 * Renders a visibility-setting picker with a centred heading, one radio-style row per option, and
 * a confirm button. Selection is not stored here. Each row is marked checked by comparing its
 * setting with currentValue, and a tap reports the row's setting through onSelect, so the
 * checkmark moves only when the caller passes a new currentValue.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import androidx.compose.material3.MaterialTheme
import ru.melrivel.app2.components.ui.compose.composables.PrimaryBlueButton
import ru.melrivel.app2.features.resume.createbysteps.R
import visibility.VisibilityOption

/**
 * Draws one option row. The whole row is the tap target and carries the radio-button role, and a
 * tap passes item.visibility to onClick rather than the option itself.
 */
@Composable
fun ResumeVisibilityItem(
    item: VisibilityOption,
    isChecked: Boolean,
    onClick: (VisibilitySetting) -> Unit,
) {
    Row(
        modifier = Modifier
            .selectable(
                selected = isChecked,
                role = Role.RadioButton,
                onClick = { onClick(item.visibility) }
            )
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.surfaceVariant)
            .padding(vertical = 12.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1 gives the text column all the width left after the spacer and icon, so long
        // titles wrap instead of pushing the icon out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title,
                style = MaterialTheme.typography.bodyMedium
            )
            // When the description is null, both the 4 dp gap and the second line are skipped,
            // leaving only the title.
            item.description?.let { desc ->
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = desc,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Radio button state icon
        Image(
            painter = painterResource(
                id = when (isChecked) {
                    // Only this drawable swap shows the checked state on screen. With
                    // contentDescription null, accessibility relies on the selectable modifier's
                    // selected flag.
                    true -> R.drawable.ic_24_unarchive_active
                    false -> R.drawable.ic_24_unarchive_inactive
                }
            ),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
    }
}

@Composable
fun ResumeVisibilityScreen(
    title: String,
    currentValue: VisibilitySetting,
    items: List<VisibilityOption>,
    onConfirmed: () -> Unit,
    onSelect: (VisibilitySetting) -> Unit,
) {
    // This spacer sits outside the Column, so where it lands depends on the caller's parent
    // layout.
    Spacer(modifier = Modifier.height(16.dp))
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        // The heading comes from a fixed string resource, while the title parameter is used only
        // as the button label.
        val text = stringResource(R.string.resume_create_general_info_field_visibility)
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // One row per option; a row shows as checked only when its setting equals
        // currentValue, so at most one is checked if settings are distinct, and none if
        // the active setting matches no option.
        items.forEach { item ->
            ResumeVisibilityItem(
                item = item,
                isChecked = currentValue == item.visibility,
                onClick = onSelect
            )
            // A gap follows every row, including the last, so the space before the button is 8 +
            // 20 = 28 dp.
            Spacer(modifier = Modifier.height(8.dp))
        }
        Spacer(modifier = Modifier.height(20.dp))
        // onConfirmed takes no argument, so the chosen setting reaches the caller only through
        // earlier onSelect calls.
        PrimaryBlueButton(
            text = title,
            onClick = onConfirmed
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}
