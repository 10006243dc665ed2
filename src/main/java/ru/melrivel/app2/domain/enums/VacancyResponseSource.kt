/*
 * Enumerates where a vacancy response came from, with NONE for no source.
 */
package ru.melrivel.app2.domain.enums

import androidx.annotation.Keep

@Keep
enum class VacancyResponseSource {
    NONE,
    VACANCY,
    SNIPPET
}
