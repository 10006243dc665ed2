/*
 * Lower-cases the specialization name with Locale.ROOT, so the output does not change with the
 * device's default locale.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import ru.melrivel.app2.components.models.resume.ResumeSpecialization
import java.util.Locale

internal fun ResumeSpecialization.lowercase(): String {
    val string = this.name
    val locale = Locale.ROOT
    return string.lowercase(locale)
}
