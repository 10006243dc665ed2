/*
 * Returns the employment's name in lower case under Locale.ROOT, so the device's locale rules do
 * not change the letters.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import ru.melrivel.app2.components.models.operation.DataEmployment
import java.util.Locale

internal fun DataEmployment.lowercase(): String {
    val string = this.name
    val locale = Locale.ROOT
    return string.lowercase(locale)
}
