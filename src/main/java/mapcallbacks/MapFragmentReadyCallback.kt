package mapcallbacks

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import ru.melrivel.app2.components.services.google.map.GoogleMelrivelMap
import ru.melrivel.app2.components.services.map.OnMelrivelMapReadyCallback

/**
 * Hands the ready Google map of a map fragment to the callback as a MelrivelMap.
 */
internal class MapFragmentReadyCallback(
    private val callback: OnMelrivelMapReadyCallback
) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        callback.onMapReady(GoogleMelrivelMap(googleMap))
    }
}
