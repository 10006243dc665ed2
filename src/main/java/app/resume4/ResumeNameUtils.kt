/*
 * Joins the non-null first name, surname and second name with spaces, and a blank result, such as
 * when all three are null, yields null.
 */
package app.resume4

import ru.melrivel.app2.components.models.resume.Resume

fun Resume.buildFullName(): String? {
    val fullName = listOfNotNull(firstName, surname, secondName)
        .joinToString(separator = " ")
    return fullName.takeIf { !fullName.isBlank() }
}
