/*
 * Creates a Google MapView from neutral map options, building GoogleMapOptions the same way the
 * fragment factory does. Lite mode is always set. Toolbar, zoom gestures and camera are applied
 * only when non-null. The compass, zoom-control and rotate options are not read here, so a MapView
 * keeps Google's defaults for them. The given context is passed straight into the MapView it
 * creates.
 */
package ru.melrivel.app2.components.services.google.map

import android.content.Context
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import ru.melrivel.app2.components.services.map.MapViewFactory
import ru.melrivel.app2.components.services.map.MelrivelMapView
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions

class GoogleMapViewFactory(private val context: Context) : MapViewFactory {

    override fun createMapViewInstance(options: MelrivelMapOptions): MelrivelMapView {
        val googleMapOptions = GoogleMapOptions()
            .liteMode(options.liteMode)
            .also {
                options.mapToolbarEnabled?.let(it::mapToolbarEnabled)
                options.zoomEnabled?.let(it::zoomGesturesEnabled)
                // With no camera position given, the view opens at Google's default camera.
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

        return GoogleMapView(MapView(context, googleMapOptions))
    }
}
