/*
 * Maps a v4 statistics response to the Statistics model, keeping the counts of new responses and
 * new views.
 */
package ru.melrivel.app2.shared.mapper.statistics

import ru.melrivel.app2.components.models.statistics.Statistics
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4StatisticsResponse

fun ApiV4StatisticsResponse.toDataModel(): Statistics {
    return Statistics(
        newResponsesCount = newResponsesCount,
        newViewsCount = newViewsCount
    )
}
