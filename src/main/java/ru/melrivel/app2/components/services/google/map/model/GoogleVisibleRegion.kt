/*
 * Adapts a Google VisibleRegion to MelrivelVisibleRegion: each of the four corners is converted to
 * MelrivelLatLng on every call, and the bounds are wrapped in GoogleLatLngBounds, which keeps only
 * their center.
 */
package ru.melrivel.app2.components.services.google.map.model

import com.google.android.gms.maps.model.VisibleRegion
import ru.melrivel.app2.components.services.google.map.toMelrivelLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelLatLngBounds
import ru.melrivel.app2.components.services.map.model.MelrivelVisibleRegion

class GoogleVisibleRegion(private val visibleRegion: VisibleRegion) : MelrivelVisibleRegion {
    override fun getFarLeft(): MelrivelLatLng =
        visibleRegion.farLeft.toMelrivelLatLng()
    override fun getFarRight(): MelrivelLatLng =
        visibleRegion.farRight.toMelrivelLatLng()
    /**
     * A new GoogleLatLngBounds is built on each call, with its center fixed at the moment it is
     * wrapped.
     */
    override fun getLatLngBounds(): MelrivelLatLngBounds =
        GoogleLatLngBounds(visibleRegion.latLngBounds)
    override fun getNearLeft(): MelrivelLatLng =
        visibleRegion.nearLeft.toMelrivelLatLng()
    override fun getNearRight(): MelrivelLatLng =
        visibleRegion.nearRight.toMelrivelLatLng()
}
