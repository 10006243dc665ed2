package ru.melrivel.app2.components.services.google.map.model

import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

/**
 * Plain holder for a camera center and zoom, in the shape MelrivelCameraPosition requires.
 */
class GoogleCameraPosition constructor(
    override val latLng: MelrivelLatLng,
    override val zoom: Float,
) : MelrivelCameraPosition
