/*
 * Exposes a Google SupportMapFragment through the neutral fragment interface, so callers can
 * attach it and ask for the map without Google types.
 */
package ru.melrivel.app2.components.services.google.map

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import mapcallbacks.MapFragmentReadyCallback
import ru.melrivel.app2.components.services.map.OnMelrivelMapReadyCallback
import ru.melrivel.app2.components.services.map.MelrivelMapFragment

internal class GoogleMapFragment(private val mapFragment: SupportMapFragment): MelrivelMapFragment {

    override fun getMapFragment(): Fragment = mapFragment


    override fun getMapAsync(mapReadyCallback: OnMelrivelMapReadyCallback) {
        // The callback is wrapped so the caller gets the map behind the neutral type.
        mapFragment.getMapAsync(MapFragmentReadyCallback(mapReadyCallback))
    }
}
