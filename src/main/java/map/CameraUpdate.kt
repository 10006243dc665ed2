package map

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

/** A move of the map camera: to a position, to a zoom level, or both (null leaves that part as it is). */
data class CameraUpdate(
    val position: MelrivelLatLng?,
    val zoom: Float?
)
