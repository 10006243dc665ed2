/*
 * Vacancy tag data: an Int id with non-null name and tooltip text.
 */
package ru.melrivel.app2.components.models.tag

data class VacancyTag(
    val id: Int,
    val name: String,
    val tooltip: String,
)
