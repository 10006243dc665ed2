/*
 * Returns the license's name property unchanged. DriverLicenseSection uses it to join licenses
 * into one text.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import ru.melrivel.app2.components.models.resume.DriverLicense

internal fun DriverLicense.name(): String {
    return this.name
}
