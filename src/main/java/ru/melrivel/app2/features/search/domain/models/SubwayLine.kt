/*
 * A metro line with its stations, where the name, color and station list may be null.
 */
package ru.melrivel.app2.features.search.domain.models

import ru.melrivel.app2.components.models.subway.SubwayStation

data class SubwayLine(
    val id: Int,
    val name: String?,
    val color: String?,
    val subwayStations: List<SubwayStation>?
)
