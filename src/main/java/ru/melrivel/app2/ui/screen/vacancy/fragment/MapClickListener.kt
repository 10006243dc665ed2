/*
 * Forwards any tap on the map to the fragment's view model, passing the position held by the
 * map-ready callback.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

internal class MapClickListener(private val readyCallback: MapReadyCallback) : GoogleMap.OnMapClickListener {

    override fun onMapClick(lng: LatLng) {
        readyCallback.fragment.viewModel.onMapClick(readyCallback.latLng)
    }
}
