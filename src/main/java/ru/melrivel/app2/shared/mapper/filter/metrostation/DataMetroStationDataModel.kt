/*
 * Converts metro stations between DataMetroStation, CvDataMetroStation and the v3 and v4 API
 * station types, handing each nested line to the branch converters in this package. Conversion
 * toward the v4 API fills gaps with defaults, and conversion from v4 uses an empty DataMetroBranch
 * when the line is absent.
 */
package ru.melrivel.app2.shared.mapper.filter.metrostation

import ru.melrivel.app2.components.models.filter.metrostation.DataMetroBranch
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3MetroStation
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4SubwayStation
import ru.melrivel.app2.components.network.models.filter.metrostation.CvDataMetroStation

/**
 * A null id becomes 0 and a null name an empty string, so a station with no id is sent with id 0.
 */
fun DataMetroStation.toApiV4SubwayStation(): ApiV4SubwayStation {
    return ApiV4SubwayStation(
            id = id ?: 0,
            name = name.orEmpty(),
            subwayLine = metroBranch.toApiV4SubwayLine()
    )
}

fun DataMetroStation.toCvDataModel(): CvDataMetroStation {
    return CvDataMetroStation(
            id = id,
            name = name,
            metroBranch = metroBranch.toCvDataModel()
    )
}

fun ApiV3MetroStation.toDataModel(): DataMetroStation {
    return DataMetroStation(
            id = id,
            name = name,
            metroBranch = metroBranch.toDataModel()
    )
}

/**
 * When subwayLine is null, the station gets a DataMetroBranch built from its default arguments, so
 * the result always has a branch.
 */
fun ApiV4SubwayStation.toDataModel(): DataMetroStation {
    return DataMetroStation(
            id = id,
            name = name,
            metroBranch = subwayLine?.toDataModel() ?: DataMetroBranch()
    )
}
