/*
 * Creates a map view from MelrivelMapOptions by building GoogleMapOptions and wrapping the created
 * view in GoogleMapViewHolder. liteMode is always copied, while the compass, rotate and camera
 * settings are applied only when they are non-null.
 */
package app.map.adapter

import android.content.Context
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import map.MapViewFactory
import mapper.toLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions

class MapFactoryImpl(private val context: Context) : MapViewFactory {

    override fun createMapView(options: MelrivelMapOptions): GoogleMapViewHolder {
        val googleMapOptions = GoogleMapOptions().apply {
            liteMode(options.liteMode)
            options.compassEnabled?.also { compassEnabled(it) }
            options.rotateEnabled?.also { rotateGesturesEnabled(it) }
            options.cameraPosition?.also {
                // Tilt and bearing are fixed at 0, so only the target and zoom come from the
                // options.
                camera(CameraPosition(it.latLng.toLatLng(), it.zoom, 0f, 0f))
            }
        }

        return GoogleMapViewHolder(r6.b_2(context, googleMapOptions))
    }
}
