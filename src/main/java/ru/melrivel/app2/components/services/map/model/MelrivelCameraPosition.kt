package ru.melrivel.app2.components.services.map.model

import java.io.Serializable

/**
 * Serializable, so any implementation must hold only serializable values.
 */
interface MelrivelCameraPosition : Serializable {

    /**
     * Defines a desired camera center.
     */
    val latLng: MelrivelLatLng

    /**
     * Defines a desired camera zoom.
     */
    val zoom: Float
}
