package ru.melrivel.app2.components.services.google.map

import com.google.android.gms.maps.UiSettings
import ru.melrivel.app2.components.services.map.model.MelrivelUiSettings

/**
 * Thin write-through wrapper; every property reads and writes the live UiSettings and keeps no
 * copy.
 */
internal class GoogleUiSettings(private val googleUiSettings: UiSettings) : MelrivelUiSettings {

    override var isMyLocationButtonEnabled: Boolean
        get() = googleUiSettings.isMyLocationButtonEnabled
        set(enable) { googleUiSettings.isMyLocationButtonEnabled = enable }

    override var isCompassEnabled: Boolean
        get() = googleUiSettings.isCompassEnabled
        set(enable) { googleUiSettings.isCompassEnabled = enable }

    override var isMapToolbarEnabled: Boolean
        get() = googleUiSettings.isMapToolbarEnabled
        set(enable) { googleUiSettings.isMapToolbarEnabled = enable }

    override var isRotateGesturesEnabled: Boolean
        get() = googleUiSettings.isRotateGesturesEnabled
        set(enable) { googleUiSettings.isRotateGesturesEnabled = enable }

    override var isZoomControlsEnabled: Boolean
        get() = googleUiSettings.isZoomControlsEnabled
        set(enable) { googleUiSettings.isZoomControlsEnabled = enable }

    override var isZoomGesturesEnabled: Boolean
        get() = googleUiSettings.isZoomGesturesEnabled
        set(enable) { googleUiSettings.isZoomGesturesEnabled = enable }

    override var isIndoorLevelPickerEnabled: Boolean
        get() = googleUiSettings.isIndoorLevelPickerEnabled
        set(enable) { googleUiSettings.isIndoorLevelPickerEnabled = enable }

    /**
     * Returns this so calls can be chained; individual gesture properties reflect the change
     * afterward.
     */
    override fun setAllGesturesEnabled(isEnabled: Boolean): MelrivelUiSettings {
        googleUiSettings.setAllGesturesEnabled(isEnabled)

        return this
    }
}
