/*
 * Builds a vacancy's tag rows: type 0 first if promoted, then one per tag id, none for null tags.
 */
@file:JvmName("VacancyTagItemKt")

package ru.melrivel.app2.shared.snippet.ui.tag

import ru.melrivel.app2.components.models.vacancy.DataVacancy

fun DataVacancy.toVacancyTagItems(): List<VacancyTagItem> =
    listOfNotNull(if (isPromoted) VacancyTagItem(0) else null) +
            tags?.map { VacancyTagItem(it.id) }.orEmpty()
