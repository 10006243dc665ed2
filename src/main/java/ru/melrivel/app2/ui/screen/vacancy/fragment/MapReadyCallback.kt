/*
 * Turns a ready map into a static preview of one location, showing a pin at the given position
 * with the camera at zoom 8. It passes taps back to the fragment through MapClickListener, which
 * reads the fragment and the position from this callback.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import ru.melrivel.app2.R

internal class MapReadyCallback(val fragment: VacancyFragment, val latLng: LatLng) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        val uiSettings = map.uiSettings
        // Gestures and the toolbar are off so the user cannot pan away from the pin.
        uiSettings.setAllGesturesEnabled(false)
        uiSettings.setMapToolbarEnabled(false)
        // add marker
        map.addMarker(
            MarkerOptions()
                .icon(fragment.bitmapDescriptorFromVector(fragment.context, R.drawable.ic_select_pin))
                .position(latLng)
        )
        // move camera
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, 8f)
        )

        map.setOnMapClickListener(MapClickListener(this))
    }
}
