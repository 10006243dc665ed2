/*
 * Draws the body of the driver-licence card: a clickable field listing the licence names, a 12 dp
 * gap, then a switch row. Clicks on the field go through DriverLicenceAddOnClick to onClick, and
 * switch toggles go through DriverLicenceCheckedChange to onCheckedChange. The switch state comes
 * only from checked and is not derived from the licence list.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.DriverLicense
import ru.melrivel.app2.components.ui.compose.composables.clickableMelrivelBlueTextFieldV2
import ru.melrivel.app2.components.ui.compose.composables.cells.SwitchCell

/**
 * @see [ResumeAdditionalFragmentKt.DriverLicencesCard]
 */
internal class DriverLicencesCardContent(
    private val licenses: List<DriverLicense>?,
    private val onClick: () -> Unit,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun invoke(scope: ColumnScope) {
        // A null list and an empty list both give an empty string; for example, licences named B
        // and C give "B, C".
        val value = licenses?.map { it.name }?.joinToString(", ").orEmpty()
        // Because remember is keyed on onClick, the same wrapper is kept across recompositions
        // until a different callback arrives, so the field gets a stable lambda.
        clickableMelrivelBlueTextFieldV2(
            text = value,
            onClick = remember(onClick) { DriverLicenceAddOnClick(onClick) },
            textLabel = stringResource(id = R.string.driver_licence),
            trailingIcon = {}
        )
        Spacer(Modifier.height(12.dp))
        // The switch wrapper is remembered the same way, keyed on onCheckedChange, so a new
        // wrapper is built only when that callback changes.
        SwitchCell(
            text = stringResource(id = R.string.has_no_driver_licences),
            isChecked = checked,
            onCheckedChange = remember(onCheckedChange) { DriverLicenceCheckedChange(onCheckedChange) }
        )
    }
}
