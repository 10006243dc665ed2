/*
 * Builds unselected SubwayStation items from a station list entry or a suggestion, turning a null
 * name into an empty string.
 */
package ru.melrivel.app2.shared.mapper.subway

import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.components.network.apimodel.v5.subway.ApiV5SubwayStation
import ru.melrivel.app2.components.network.apimodel.v5.suggest.subway.ApiV5SubwayStationSuggest

/**
 * The line color is passed in by the caller rather than read from the station.
 */
fun ApiV5SubwayStation.toSubwayStation(lineColor: String?): SubwayStation {
    return SubwayStation(
        id = id,
        name = name.orEmpty(),
        color = lineColor, isSelected = false
    )
}

/**
 * The color comes from the suggestion's subway line and is null when it has none.
 */
fun ApiV5SubwayStationSuggest.toSubwayStation(): SubwayStation {
    return SubwayStation(
        id = id,
        name = name.orEmpty(),
        color = subwayLine?.color, isSelected = false
    )
}
