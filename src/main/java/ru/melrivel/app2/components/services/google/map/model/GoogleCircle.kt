/*
 * Adapts a Google Maps Circle to the MelrivelCircle interface, passing center, radius and
 * visibility through to the wrapped circle and converting coordinates between the two LatLng types
 * on each get and set.
 */
package ru.melrivel.app2.components.services.google.map.model

import com.google.android.gms.maps.model.Circle
import ru.melrivel.app2.components.services.google.map.toGoogleLatLng
import ru.melrivel.app2.components.services.google.map.toMelrivelLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelCircle
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

class GoogleCircle(private val circle: Circle) : MelrivelCircle {
    override fun getCenter(): MelrivelLatLng = circle.center.toMelrivelLatLng()
    override fun setCenter(value: MelrivelLatLng) {
            circle.center = value.toGoogleLatLng()
        }

    /**
     * Radius is passed through unchanged, in meters as the Google Circle uses.
     */
    override fun getRadius(): Double = circle.radius
    override fun setRadius(value: Double) {
            circle.radius = value
        }

    override fun isVisible(): Boolean = circle.isVisible
    override fun setVisible(value: Boolean) {
            circle.isVisible = value
        }

    override fun remove() {
        circle.remove()
    }
}
