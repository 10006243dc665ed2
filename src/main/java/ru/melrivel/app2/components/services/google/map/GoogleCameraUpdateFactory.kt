/*
 * Builds neutral camera updates as position and zoom pairs, where null means leave that part of
 * the camera unchanged; conversion to Google's type happens later.
 */
package ru.melrivel.app2.components.services.google.map

import ru.melrivel.app2.components.services.map.MelrivelCameraUpdate
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdateFactory
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

internal class GoogleCameraUpdateFactory : MelrivelCameraUpdateFactory {

    override fun newLatLng(position: MelrivelLatLng): MelrivelCameraUpdate {
        // Null zoom means only the target moves.
        return MelrivelCameraUpdate(position, null)
    }

    override fun newLatLngZoom(position: MelrivelLatLng, zoom: Float): MelrivelCameraUpdate {
        return MelrivelCameraUpdate(position, zoom)
    }

    override fun zoomTo(zoom: Float): MelrivelCameraUpdate {
        // Null position means only the zoom changes.
        return MelrivelCameraUpdate(null, zoom)
    }
}
