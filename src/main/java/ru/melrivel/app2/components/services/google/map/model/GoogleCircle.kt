package ru.melrivel.app2.components.services.google.map.model

import com.google.android.gms.maps.model.Circle
import ru.melrivel.app2.components.services.google.map.toGoogleLatLng
import ru.melrivel.app2.components.services.google.map.toMelrivelLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelCircle
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

/**
 * Each property reads and writes straight through to the wrapped map circle, converting
 * coordinates between the two LatLng types.
 */
class GoogleCircle(private val circle: Circle) : MelrivelCircle {
    override var center: MelrivelLatLng
        get() = circle.center.toMelrivelLatLng()
        set(value) {
            circle.center = value.toGoogleLatLng()
        }

    /**
     * The radius is passed through unchanged, in the same units the map circle uses.
     */
    override var radius: Double
        get() = circle.radius
        set(value) {
            circle.radius = value
        }

    override var isVisible: Boolean
        get() = circle.isVisible
        set(value) {
            circle.isVisible = value
        }

    override fun remove() {
        circle.remove()
    }
}
