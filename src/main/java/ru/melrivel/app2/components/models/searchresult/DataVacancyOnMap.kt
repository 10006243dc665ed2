/*
 * Holds a map search result: address and vacancy counts, points, a bounding box and vacancies;
 * hasMore defaults to false, everything else to null.
 */
package ru.melrivel.app2.components.models.searchresult

import ru.melrivel.app2.components.models.DataVacancy

class DataVacancyOnMap(
    var countAddresses: Int? = null,
    var countVacancies: Int? = null,
    var pointList: List<DataVacancyPoint>? = null,
    var hasMore: Boolean? = false,
    var bbox: DataBbox? = null,
    var vacancyList: List<DataVacancy>? = null,
)
