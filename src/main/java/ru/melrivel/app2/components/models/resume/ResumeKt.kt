/*
 * Builds a display name, or returns null when the first name or surname is null or blank;
 * otherwise null parts are dropped and each part is trimmed, so " Ivan ", null, "Petrov" gives
 * "Ivan Petrov".
 */
package ru.melrivel.app2.components.models.resume

import org.apache.commons.lang3.StringUtils

fun Resume.getFullName(): String? {
    return if (firstName == null || StringUtils.isBlank(firstName) || surname == null || StringUtils.isBlank(surname)) {
        return null
    } else {
        listOfNotNull(firstName, secondName, surname).joinToString(" ") { it.trim() }
    }
}
