/*
 * Maps v3 and v4 metro line responses onto the same DataMetroBranch model.
 */
package ru.melrivel.app2.components.models.filter.metrostation

import ru.melrivel.app2.components.network.model.v3.response.ApiV3MetroBranch
import ru.melrivel.app2.components.network.model.v4.metro.ApiV4SubwayLine

/**
 * Arguments bind by position, so they must follow DataMetroBranch's constructor order.
 */
fun ApiV3MetroBranch.toDataModel() =
        DataMetroBranch(id, name, cssColor, yandexId)

fun ApiV4SubwayLine.toDataModel() =
    DataMetroBranch(id, name, color, yandexId)
