package ru.melrivel.app2.components.services.map

import android.os.Bundle
import android.view.View

/**
 * A map view of a map service: the view to add to a layout, the map once it is ready, and the
 * lifecycle calls the view must get from its host.
 */
interface MelrivelMapView {

    val mapView: View

    fun getMapAsync(mapReadyCallback: OnMelrivelMapReadyCallback)

    fun onCreate(savedInstance: Bundle?)

    fun onStart()

    fun onStop()

    fun onResume()

    fun onPause()

    fun onDestroy()
}
