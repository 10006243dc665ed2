/*
 * Builds CameraUpdate values for a zoom-only, a move-only or a combined move-and-zoom change.
 * Whichever of position and zoom a call does not supply is left null.
 */
package app.map.adapter

import map.CameraUpdate
import map.MapCameraController
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

class CameraUpdateFactoryImpl : MapCameraController {
    override fun zoomTo(zoom: Float): CameraUpdate {
        return CameraUpdate(
            position = null,
            zoom = zoom
        )
    }

    override fun moveTo(position: MelrivelLatLng): CameraUpdate {
        return CameraUpdate(
            position = position,
            zoom = null
        )
    }

    /**
     * Both fields are set here, e.g. moveToZoom(p, 12f) gives position p and zoom 12f.
     */
    override fun moveToZoom(position: MelrivelLatLng, zoom: Float): CameraUpdate {
        return CameraUpdate(
            position = position,
            zoom = zoom
        )
    }
}
