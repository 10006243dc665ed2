/*
 * Driver licence dialog state: the licences already selected and all classes offered.
 */
package app.dialog

import ru.melrivel.app2.components.models.resume.DriverLicense

data class DriverLicenceDialogData(
    val selected: List<DriverLicense>,
    val classes: List<DriverLicense>
)
