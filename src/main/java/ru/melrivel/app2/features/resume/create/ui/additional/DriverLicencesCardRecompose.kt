/*
 * Stores one DriverLicencesCard call's arguments so it can be replayed as a parameterless
 * composable, calling DriverLicencesCard again with the same licences, checked state, callbacks
 * and flags.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import ru.melrivel.app2.components.models.resume.DriverLicense

/**
 * @see [ResumeAdditionalFragmentKt.DriverLicencesCard]
 */
internal class DriverLicencesCardRecompose(
    private val licenses: List<DriverLicense>?,
    private val checked: Boolean,
    private val onClick: () -> Unit,
    private val onCheckedChange: (Boolean) -> Unit,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun invoke() {
        // Only bit 0 is added to the stored flags, which marks the replay as forced so its body
        // runs instead of being skipped.
        DriverLicencesCard(
            licenses,
            checked,
            onClick,
            onCheckedChange,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
