/*
 * MapKit helpers. The box centre is the plain average of the corner coordinates, and the listener
 * adapter passes only successful search responses to a lambda.
 */
package ru.melrivel.app2.components.extensions

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.Session
import com.yandex.runtime.Error

fun BoundingBox.center(): Point {
    // Midpoint of the corners, so latitudes 10 and 20 give 15.
    return Point(
        (northEast.latitude + southWest.latitude) / 2,
        (northEast.longitude + southWest.longitude) / 2
    )
}

inline fun onSearchSuccess(
    crossinline onSuccess: (Response) -> Unit,
): Session.SearchListener {
   return object : Session.SearchListener {
        /**
         * Errors are ignored, so onSuccess runs only for responses.
         */
        override fun onSearchError(p0: Error) {}
        override fun onSearchResponse(p0: Response) {
            onSuccess(p0)
        }
    }
}
