/*
 * Returns the schedule's name in lower case with Locale.ROOT, so the result does not depend on the
 * device's default locale.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import java.util.Locale

internal fun DataOperatingSchedule.lowercase(): String {
    val string = this.name
    val locale = Locale.ROOT
    return string.lowercase(locale)
}
