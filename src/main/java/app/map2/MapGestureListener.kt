/*
 * Reports a single tap as handled only while the map view has a click listener set.
 */
package app.map2

import android.view.GestureDetector
import android.view.MotionEvent
import ru.melrivel.app2.components.services.maps.MapView

class MapGestureListener(val mapView: MapView) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return mapView.mapClickListener != null
    }
}
