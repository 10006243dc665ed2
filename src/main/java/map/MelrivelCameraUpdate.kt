/*
 * Pairs a nullable MelrivelLatLng position with a nullable zoom value.
 */
package map

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

data class MelrivelCameraUpdate(
    val latLng: MelrivelLatLng?,
    val zoom: Float?
)
