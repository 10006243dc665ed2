/*
 * Holds counters for one CV, each total paired with a new count, plus optional filter, location
 * and query.
 */
package ru.melrivel.app2.components.models.cv

import ru.melrivel.app2.components.models.search.DataSearchLocation

data class DataCvStatistics(
    val id: Int,
    val views: Int,
    val viewsNew: Int,
    val responses: Int,
    val responsesNew: Int,
    val vacancies: Int,
    val vacanciesNew: Int,
    val filters: DataCvStatisticsFilter?,
    val location: DataSearchLocation?,
    val query: String?
)
