/*
 * Maps v3 and v4 metro station responses onto DataMetroStation, converting each nested line with
 * the DataMetroBranch mappers.
 */
package ru.melrivel.app2.components.models.filter.metrostation

import ru.melrivel.app2.components.network.model.v3.response.ApiV3MetroStation
import ru.melrivel.app2.components.network.model.v4.metro.ApiV4SubwayStation

fun ApiV3MetroStation.toDataModel() =
        DataMetroStation(id, name, metroBranch.toDataModel(), yandexId)


/**
 * A v4 station without a subwayLine gets a default DataMetroBranch() instead of null.
 */
fun ApiV4SubwayStation.toDataModel() =
    DataMetroStation(
        id = this.id,
        name = this.name,
        yandexId = this.yandexId,
        metroBranch = this.subwayLine?.toDataModel() ?: DataMetroBranch()
    )
