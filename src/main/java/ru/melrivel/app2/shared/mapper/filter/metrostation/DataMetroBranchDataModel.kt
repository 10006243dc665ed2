/*
 * Converts metro line records between the app's DataMetroBranch, the CvDataMetroBranch model and
 * the v3 and v4 API line types. Each function copies id, name and color field for field, and the
 * station converters in this package call these for each station's line.
 */
package ru.melrivel.app2.shared.mapper.filter.metrostation

import ru.melrivel.app2.components.models.filter.metrostation.DataMetroBranch
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3MetroBranch
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4SubwayLine
import ru.melrivel.app2.components.network.models.filter.metrostation.CvDataMetroBranch

/**
 * A null name or cssColor goes out as an empty string rather than null, while id passes through as
 * is.
 */
fun DataMetroBranch.toApiV4SubwayLine(): ApiV4SubwayLine {
    return ApiV4SubwayLine(
            id = id,
            name = name.orEmpty(),
            color = cssColor.orEmpty()
    )
}

fun DataMetroBranch.toCvDataModel(): CvDataMetroBranch {
    return CvDataMetroBranch(
            id = id,
            name = name,
            cssColor = cssColor
    )
}

fun CvDataMetroBranch.toDataModel(): DataMetroBranch {
    return DataMetroBranch(
            id = id,
            name = name,
            cssColor = cssColor
    )
}

fun ApiV3MetroBranch.toDataModel(): DataMetroBranch {
    return DataMetroBranch(
            id = id,
            name = name,
            cssColor = cssColor
    )
}

/**
 * The v4 field color maps onto cssColor here, and back to color in toApiV4SubwayLine.
 */
fun ApiV4SubwayLine.toDataModel(): DataMetroBranch {
    return DataMetroBranch(
            id = id,
            name = name,
            cssColor = color
    )
}
