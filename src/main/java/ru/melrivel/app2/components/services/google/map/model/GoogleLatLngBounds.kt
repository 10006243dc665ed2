/*
 * Exposes only the center of a Google LatLngBounds through MelrivelLatLngBounds; the center is
 * converted once at construction, so later reads return the same stored value.
 */
package ru.melrivel.app2.components.services.google.map.model

import com.google.android.gms.maps.model.LatLngBounds
import ru.melrivel.app2.components.services.google.map.toMelrivelLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelLatLngBounds

class GoogleLatLngBounds(latLngBounds: LatLngBounds) : MelrivelLatLngBounds {
    private val center: MelrivelLatLng = latLngBounds.center.toMelrivelLatLng()
    override fun getCenter() = center
}
