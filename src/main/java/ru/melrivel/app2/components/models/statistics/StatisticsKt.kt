/*
 * Converts an API statistics response into Statistics, copying the new responses and new views
 * counts by name.
 */
package ru.melrivel.app2.components.models.statistics

import ru.melrivel.app2.components.network.model.v4.response.ApiV4StatisticsResponse

fun ApiV4StatisticsResponse.toDataModel(): Statistics =
    Statistics(
        newResponsesCount = newResponsesCount,
        newViewsCount = newViewsCount,
    )
