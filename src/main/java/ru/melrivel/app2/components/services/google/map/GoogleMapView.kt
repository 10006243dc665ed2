/*
 * Wraps a Google MapView so it fits the neutral map-view interface. The host screen must call each
 * lifecycle method from its matching callback, because MapView does not follow its host's
 * lifecycle by itself. onCreate must come before the rest.
 */
package ru.melrivel.app2.components.services.google.map

import android.os.Bundle
import com.google.android.gms.maps.MapView
import mapcallbacks.MapViewReadyCallback
import ru.melrivel.app2.components.services.map.OnMelrivelMapReadyCallback
import ru.melrivel.app2.components.services.map.MelrivelMapView

internal class GoogleMapView(override val mapView: MapView) : MelrivelMapView {
    override fun getMapAsync(mapReadyCallback: OnMelrivelMapReadyCallback) {
        // The wrapper passes itself in, so the callback can link the map it delivers to this view.
        mapView.getMapAsync(MapViewReadyCallback(mapReadyCallback, this))
    }

    override fun onCreate(savedInstance: Bundle?) {
        mapView.onCreate(savedInstance)
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }
}
