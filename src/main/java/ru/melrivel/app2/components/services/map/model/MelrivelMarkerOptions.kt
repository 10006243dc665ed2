/*
 * Mutable chained builder for marker icon, position and anchor. All three start null, and each
 * setter returns this.
 */
package ru.melrivel.app2.components.services.map.model

class MelrivelMarkerOptions {

    var bitmapDescriptor: MelrivelBitmapDescriptor? = null

    var position: MelrivelLatLng? = null

    var anchor: MelrivelAnchor? = null

    fun anchor(anchor: MelrivelAnchor): MelrivelMarkerOptions {
        this.anchor = anchor
        return this
    }

    /**
     * Unlike anchor and position, this setter accepts null, so a previously set icon can be
     * cleared.
     */
    fun icon(markerDescriptor: MelrivelBitmapDescriptor?): MelrivelMarkerOptions {
        this.bitmapDescriptor = markerDescriptor
        return this
    }

    fun position(latLng: MelrivelLatLng): MelrivelMarkerOptions {
        this.position = latLng
        return this
    }
}
