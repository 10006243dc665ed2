/*
 * Copies id, latlon and isTop by position into DataVacancyPoint, leaving the coordinate string
 * unparsed.
 */
package ru.melrivel.app2.components.models.searchresult

import ru.melrivel.app2.components.network.model.v3.response.ApiV3PointVacancy

fun ApiV3PointVacancy.toDataModel() = DataVacancyPoint(
    id, latlon, isTop
)
