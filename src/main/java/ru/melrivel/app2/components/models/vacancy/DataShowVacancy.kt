/*
 * Pairs a required vacancy id with an optional list of further ids, which is null when omitted.
 */
package ru.melrivel.app2.components.models.vacancy

data class DataShowVacancy(
    val vacancyId: Int,
    val availableVacancies: List<Int>? = null
)
