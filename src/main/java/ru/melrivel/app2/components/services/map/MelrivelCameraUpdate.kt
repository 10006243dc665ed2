/*
 * Holds an optional target position and zoom level; either may be null.
 */
package ru.melrivel.app2.components.services.map

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

data class MelrivelCameraUpdate(
    val latLng: MelrivelLatLng?,
    val zoom: Float?
)
