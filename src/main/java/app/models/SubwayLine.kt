/*
 * A subway line by id, with nullable name, color and stations.
 */
package app.models

import ru.melrivel.app2.components.models.subway.SubwayStation

data class SubwayLine(
    val id: Int,
    val name: String?,
    val color: String?,
    val subwayStations: List<SubwayStation>?,
)
