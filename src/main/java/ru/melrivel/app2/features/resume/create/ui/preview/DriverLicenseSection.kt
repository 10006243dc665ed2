/*
 * Renders the driver part of a resume: an optional cell that lists the licenses, then a cell that
 * says whether there is a personal car. Both cells use MelrivelNoBorderCell, with a label from
 * stringResource as the fifth argument. Each conditional part sits in its own replaceable group,
 * so start and end calls stay paired whichever branch runs.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import androidx.compose.runtime.Composer
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.ui.compose.composables.MelrivelNoBorderCell
import z7.stringResource

internal class DriverLicenseSection(
    private val resume: Resume,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0xb != 2 || !composer.skipping) {
            val licenses = resume.driverLicences
            // A null hasPersonalCar counts as no car, because only an explicit true passes this
            // check.
            val hasCar = resume.hasPersonalCar == true
            // The group is opened and closed whether or not the license cell is drawn.
            composer.startReplaceableGroup(1679475969)
            // A null list and an empty list both leave out the license cell.
            if (!licenses.isNullOrEmpty()) {
                // Licenses are joined with the default ", " separator through name(). For example,
                // licenses named B and C give "B, C".
                MelrivelNoBorderCell(
                    licenses.joinToString(transform = { it.name() }),
                    null,
                    null,
                    false,
                    stringResource(
                        R.string.resume_driver_license_label,
                        composer,
                    ),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    4078,
                )
            }
            composer.endReplaceableGroup()
            val carLabel: String
            // Each branch has its own group key, so switching between the true text and the false
            // text shows up as a different group.
            if (hasCar) {
                composer.startReplaceableGroup(524510437)
                carLabel = stringResource(
                    R.string.resume_car_truthy,
                    composer,
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(524606785)
                carLabel = stringResource(
                    R.string.resume_car_falsy,
                    composer,
                )
                composer.endReplaceableGroup()
            }
            // The car cell is drawn in both cases; only its text differs.
            MelrivelNoBorderCell(
                carLabel,
                null,
                null,
                false,
                stringResource(
                    R.string.resume_driver_personal_car_label,
                    composer,
                ),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                0,
                0,
                4078,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
