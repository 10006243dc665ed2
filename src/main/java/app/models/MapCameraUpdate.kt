/*
 * Camera position and zoom, each nullable and null by default.
 */
package app.models

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

data class MapCameraUpdate(
    val latLng: MelrivelLatLng? = null,
    val zoom: Float? = null,
)
