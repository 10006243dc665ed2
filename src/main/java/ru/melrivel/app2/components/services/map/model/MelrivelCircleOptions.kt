/*
 * Mutable builder for circle settings. Each setter stores its value and returns the same instance,
 * so calls chain. Defaults are radius 0.0, stroke width 10, fill 0 and stroke
 * DEFAULT_STROKE_COLOR.
 */
package ru.melrivel.app2.components.services.map.model

class MelrivelCircleOptions {

    companion object {

        const val DEFAULT_STROKE_WIDTH = 10f

        const val DEFAULT_STROKE_COLOR = 0xFFFFFF
    }

    /**
     * Stays null until center is called, unlike the other fields, which start with defaults.
     */
    var centerPoint: MelrivelLatLng? = null

    var radius: Double? = 0.0

    var strokeWidth: Float? = DEFAULT_STROKE_WIDTH

    var strokeColor: Int? = DEFAULT_STROKE_COLOR

    var fillColor: Int? = 0

    fun center(latlng: MelrivelLatLng) : MelrivelCircleOptions {
        this.centerPoint = latlng
        return this
    }

    fun radius(radius: Double) : MelrivelCircleOptions{
        this.radius = radius
        return this
    }

    fun fillColor(fillColor: Int) : MelrivelCircleOptions {
        this.fillColor = fillColor
        return this
    }

    fun strokeColor(strokeColor: Int) : MelrivelCircleOptions {
        this.strokeColor = strokeColor
        return this
    }

    fun strokeWidth(strokeWidth: Float) : MelrivelCircleOptions {
        this.strokeWidth = strokeWidth
        return this
    }
}
