/*
 * Creates a map from MelrivelMapOptions by translating them into GoogleMapOptions and wrapping the
 * result in ApiV4UserZalneVia. Unlike MapFactoryImpl, it also copies the scroll, tilt and zoom
 * gesture flags.
 */
package app.map.adapter

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import map.MapControllerFactory
import mapper.toLatLng
import r6.e_2
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions

class MapOptionsFactoryImpl : MapControllerFactory {

    override fun createMap(options: MelrivelMapOptions): ApiV4UserZalneVia {
        val googleMapOptions = GoogleMapOptions().apply {
            // liteMode is always set; each nullable flag below is applied only when present,
            // otherwise the GoogleMapOptions default stays.
            liteMode(options.liteMode)
            options.compassEnabled?.also { compassEnabled(it) }
            options.rotateEnabled?.also { rotateGesturesEnabled(it) }
            options.scrollEnabled?.also { scrollGesturesEnabled(it) }
            options.tiltEnabled?.also { tiltGesturesEnabled(it) }
            options.zoomEnabled?.also { zoomGesturesEnabled(it) }
            options.cameraPosition?.also {
                // Tilt and bearing are forced to 0, e.g. a position with zoom 15 yields a flat,
                // north-up camera at zoom 15.
                camera(CameraPosition(it.latLng.toLatLng(), it.zoom, 0f, 0f))
            }
        }

        return ApiV4UserZalneVia(e_2.i(googleMapOptions))
    }
}
