/*
 * Turns neutral map options into GoogleMapOptions and creates a SupportMapFragment from them,
 * wrapped for the neutral interface. Lite mode is always set. Each other option is applied only
 * when it is non-null, so a null option keeps Google's default.
 */
package ru.melrivel.app2.components.services.google.map

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import ru.melrivel.app2.components.services.map.MapFragmentFactory
import ru.melrivel.app2.components.services.map.MelrivelMapFragment
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions

internal class GoogleMapFragmentFactory : MapFragmentFactory {

    override fun createMapFragmentInstance(options: MelrivelMapOptions): MelrivelMapFragment {
        val googleMapOptions = GoogleMapOptions()
            .liteMode(options.liteMode)
            .also {
                // `also` returns the same options object, so each non-null flag is set on the
                // instance passed to newInstance below.
                options.mapToolbarEnabled?.let(it::mapToolbarEnabled)
                options.zoomEnabled?.let(it::zoomGesturesEnabled)
                options.zoomControlsEnabled?.let(it::zoomControlsEnabled)
                options.compassEnabled?.let(it::compassEnabled)
                options.rotateEnabled?.let(it::rotateGesturesEnabled)
                // The starting camera is built from the option's coordinate and zoom. Without it,
                // the map opens at Google's default camera.
                options.cameraPosition?.let { camera ->
                    it.camera(
                        CameraPosition
                            .builder()
                            .target(camera.latLng.toGoogleLatLng())
                            .zoom(camera.zoom)
                            .build()
                    )
                }
            }

        return GoogleMapFragment(SupportMapFragment.newInstance(googleMapOptions))
    }
}
