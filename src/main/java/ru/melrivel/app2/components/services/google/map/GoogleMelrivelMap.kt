/*
 * Adapts a live GoogleMap to the neutral map interface. Each method forwards to the map and
 * converts between neutral and Google types in both directions. Examples are coordinates, camera
 * positions, markers, circles and camera updates. Listeners given here are wrapped in Google
 * listener lambdas. Google's map object must be used on the main thread, so these calls inherit
 * that rule.
 */
package ru.melrivel.app2.components.services.google.map

import androidx.annotation.RequiresPermission
import com.google.android.gms.maps.GoogleMap
import ru.melrivel.app2.components.services.google.map.model.GoogleCameraPosition
import ru.melrivel.app2.components.services.google.map.model.GoogleCircle
import ru.melrivel.app2.components.services.google.map.model.GoogleMarker
import ru.melrivel.app2.components.services.google.map.model.GoogleProjection
import ru.melrivel.app2.components.services.map.OnMelrivelMarkerClickListener
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdate
import ru.melrivel.app2.components.services.map.MelrivelMap
import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition
import ru.melrivel.app2.components.services.map.model.MelrivelCircle
import ru.melrivel.app2.components.services.map.model.MelrivelCircleOptions
import ru.melrivel.app2.components.services.map.model.MelrivelMarker
import ru.melrivel.app2.components.services.map.model.MelrivelMarkerOptions
import ru.melrivel.app2.components.services.map.model.MelrivelProjection
import ru.melrivel.app2.components.services.map.model.MelrivelUiSettings

internal class GoogleMelrivelMap(internal val googleMap: GoogleMap) : MelrivelMap {

    override fun isMyLocationEnabled(): Boolean = googleMap.isMyLocationEnabled

        /**
         * Turning on the my-location layer needs coarse or fine location permission to be granted
         * first.
         */
        @RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
        override fun setMyLocationEnabled(enable: Boolean) {
            googleMap.isMyLocationEnabled = enable
        }

    override fun getCameraPosition(): MelrivelCameraPosition {
            // The position is read at call time and copied into a neutral value, so later camera
            // moves do not change it.
            val cameraPosition = googleMap.cameraPosition

            return GoogleCameraPosition(
                cameraPosition.target.toMelrivelLatLng(),
                cameraPosition.zoom
            )
    }

    /**
     * The wrapper is created once around the map's own UiSettings, so its setters change the live
     * map.
     */
    private var uiSettings: MelrivelUiSettings =
        GoogleUiSettings(googleMap.uiSettings)

    override fun getUiSettings(): MelrivelUiSettings = uiSettings

    /**
     * Only the stored reference is replaced. Whether this changes the map depends on what the
     * given object wraps.
     */
    override fun setUiSettings(uiSettings: MelrivelUiSettings) {
        this.uiSettings = uiSettings
    }

    /**
     * A new projection wrapper is made on each call, so it reflects the camera at that moment.
     */
    override fun getProjection(): MelrivelProjection =
        GoogleProjection(googleMap.projection)

    override fun setOnMarkerClickListener(listener: OnMelrivelMarkerClickListener) {
        // The listener's Boolean result goes back to Google, where true consumes the click and
        // stops the default marker behavior.
        googleMap.setOnMarkerClickListener { listener.onMelrivelMarkerClick(GoogleMarker(it)) }
    }

    override fun setOnCameraIdleListener(listener: (() -> Unit)?) {
        // A null listener registers nothing, and any listener set earlier stays active.
        listener?.let { googleMap.setOnCameraIdleListener { it() } }
    }

    override fun setOnCameraMoveStartedListener(listener: () -> Unit) {
        googleMap.setOnCameraMoveStartedListener { listener() }
    }

    override fun setOnMapClickListener(listener: () -> Unit) {
        googleMap.setOnMapClickListener { listener() }
    }

    /**
     * `!!` throws NullPointerException if Google returns no marker.
     */
    override fun addMarker(markerOptions: MelrivelMarkerOptions): MelrivelMarker =
        GoogleMarker(googleMap.addMarker(markerOptions.toGoogleMarkerOptions())!!)

    override fun addCircle(options: MelrivelCircleOptions?): MelrivelCircle? {
        // A null options argument or a null result from Google makes `!!` throw, so in practice
        // the nullable signature never yields null.
        return GoogleCircle(googleMap.addCircle(options?.toGoogleCircleOptions()!!))
    }

    override fun moveCamera(cameraUpdate: MelrivelCameraUpdate) {
        // If the conversion gives null, for example with neither position nor zoom set, the camera
        // is left as it is.
        cameraUpdate.toGoogleCameraUpdate()?.let { googleMap.moveCamera(it) }
    }

    override fun animateCamera(cameraUpdate: MelrivelCameraUpdate) {
        val googleCameraUpdate = cameraUpdate.toGoogleCameraUpdate()

        googleCameraUpdate?.let {
            googleMap.animateCamera(it)
        }
    }
}
