/*
 * Gives any string a format() shorthand that passes it to FilterNameFormatter.format.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import formatter.FilterNameFormatter

internal fun String.format(): String {
    return FilterNameFormatter.format(this)
}
