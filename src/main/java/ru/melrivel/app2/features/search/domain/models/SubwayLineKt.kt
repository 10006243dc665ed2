/*
 * Maps an API subway line to the domain SubwayLine by copying its fields and converting each
 * station with the line's own color.
 */
package ru.melrivel.app2.features.search.domain.models

import ru.melrivel.app2.components.network.apimodel.v5.subway.ApiV5SubwayLine
import ru.melrivel.app2.shared.mapper.subway.toSubwayStation

fun ApiV5SubwayLine.toSubwayLine(): SubwayLine {
    return SubwayLine(
        id = this.id,
        name = this.name,
        color = this.color,
        subwayStations = subwayStations?.map { it.toSubwayStation(this.color) }
    )
}
