package ru.melrivel.app2.components.services.google.map.model

import com.google.android.gms.maps.model.VisibleRegion
import ru.melrivel.app2.components.services.google.map.toMelrivelLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelLatLngBounds
import ru.melrivel.app2.components.services.map.model.MelrivelVisibleRegion

/**
 * Every corner is converted on each read rather than cached, so repeated reads allocate new
 * values.
 */
class GoogleVisibleRegion(private val visibleRegion: VisibleRegion) : MelrivelVisibleRegion {
    override val farLeft: MelrivelLatLng
        get() = visibleRegion.farLeft.toMelrivelLatLng()
    override val farRight: MelrivelLatLng
        get() = visibleRegion.farRight.toMelrivelLatLng()
    /**
     * The bounds wrapper computes its center when it is created, so it captures the region as of
     * this read.
     */
    override val latLngBounds: MelrivelLatLngBounds
        get() = GoogleLatLngBounds(visibleRegion.latLngBounds)
    override val nearLeft: MelrivelLatLng
        get() = visibleRegion.nearLeft.toMelrivelLatLng()
    override val nearRight: MelrivelLatLng
        get() = visibleRegion.nearRight.toMelrivelLatLng()
}
