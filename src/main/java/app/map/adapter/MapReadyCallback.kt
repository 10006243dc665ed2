/*
 * When a() is called, wraps the given map in a GoogleMapWrapper and hands it to the callback's
 * onMapReady.
 */
package app.map.adapter

import ru.melrivel.app2.components.services.maps.MapView

class MapReadyCallback(
    private val mapView: MapView.MapCallback,
    private val owner: GoogleMapViewHolder
) : r6.c_2 {
    override fun a(map: r6.a_2) {
        mapView.onMapReady(GoogleMapWrapper(map))
    }
}
