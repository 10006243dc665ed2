/*
 * Gives the work hours name in lower case through Locale.ROOT, independent of the device's default
 * locale.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import ru.melrivel.app2.components.models.operation.DataWorkHours
import java.util.Locale

internal fun DataWorkHours.lowercase(): String {
    val string = this.name
    val locale = Locale.ROOT
    return string.lowercase(locale)
}
