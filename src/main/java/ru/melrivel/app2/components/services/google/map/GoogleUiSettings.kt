/*
 * Exposes the map's Google UiSettings through the neutral settings interface. Each getter reads
 * the wrapped object and each setter writes straight to it, so a change takes effect on the map at
 * once. There is no local copy that could drift from the map's state.
 */
package ru.melrivel.app2.components.services.google.map

import com.google.android.gms.maps.UiSettings
import ru.melrivel.app2.components.services.map.model.MelrivelUiSettings

internal class GoogleUiSettings(private val googleUiSettings: UiSettings) : MelrivelUiSettings {

    override fun isMyLocationButtonEnabled(): Boolean = googleUiSettings.isMyLocationButtonEnabled

    override fun setMyLocationButtonEnabled(enable: Boolean) { googleUiSettings.isMyLocationButtonEnabled = enable }

    override fun isCompassEnabled(): Boolean = googleUiSettings.isCompassEnabled

    override fun setCompassEnabled(enable: Boolean) { googleUiSettings.isCompassEnabled = enable }

    override fun isMapToolbarEnabled(): Boolean = googleUiSettings.isMapToolbarEnabled

    override fun setMapToolbarEnabled(enable: Boolean) { googleUiSettings.isMapToolbarEnabled = enable }

    override fun isRotateGesturesEnabled(): Boolean = googleUiSettings.isRotateGesturesEnabled

    override fun setRotateGesturesEnabled(enable: Boolean) { googleUiSettings.isRotateGesturesEnabled = enable }

    override fun isZoomControlsEnabled(): Boolean = googleUiSettings.isZoomControlsEnabled

    override fun setZoomControlsEnabled(enable: Boolean) { googleUiSettings.isZoomControlsEnabled = enable }

    override fun isZoomGesturesEnabled(): Boolean = googleUiSettings.isZoomGesturesEnabled

    override fun setZoomGesturesEnabled(enable: Boolean) { googleUiSettings.isZoomGesturesEnabled = enable }

    override fun isIndoorLevelPickerEnabled(): Boolean = googleUiSettings.isIndoorLevelPickerEnabled

    override fun setIndoorLevelPickerEnabled(enable: Boolean) { googleUiSettings.isIndoorLevelPickerEnabled = enable }

    /**
     * This one call switches every gesture type together, overriding earlier single-gesture
     * setters. It returns this so more setting calls can be chained.
     */
    override fun setAllGesturesEnabled(isEnabled: Boolean): MelrivelUiSettings {
        googleUiSettings.setAllGesturesEnabled(isEnabled)

        return this
    }
}
