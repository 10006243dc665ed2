/*
 * Wraps the fused location provider client so listeners can start and stop location updates and
 * read the last known location. A hash map gives each listener its own callback, which is how
 * removeUpdates finds the callback to unregister. Results are delivered on the looper the caller
 * passes to requestUpdates.
 */
package app.location

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import geo.LocationRequestParams
import app.location2.LocationSource
import listeners.LocationUpdateListener
import ru.melrivel.app2.components.services.google.location.tasks.LastLocationTask

class FusedLocationSource(activity: Activity) : LocationSource {
    private val locationClient = LocationServices.getFusedLocationProviderClient(activity)
    private val callbacks = hashMapOf<LocationUpdateListener, LocationCallback>()

    override fun removeUpdates(by: LocationUpdateListener) {
        // The client is called only when a callback is stored, so removing a listener that never
        // requested updates leaves the client untouched.
        callbacks[by]?.also(locationClient::removeLocationUpdates)
        callbacks.remove(by)
    }

    @SuppressLint("MissingPermission")
    override fun requestUpdates(
        params: LocationRequestParams,
        by: LocationUpdateListener,
        looper: Looper,
    ) {
        val request = LocationRequest().apply {
            setNumUpdates(params.numUpdates)
            interval = params.interval
            fastestInterval = params.fastestInterval
            priority = params.priority
        }
        val callback = LocationResultCallback(by)
        // A second request from the same listener replaces the map entry, and the earlier callback
        // is unregistered from the client.
        callbacks.put(by, callback)?.also(locationClient::removeLocationUpdates)
        locationClient.requestLocationUpdates(request, callback, looper)
    }

    @SuppressLint("MissingPermission")
    override fun getLastLocation2(): LastLocationTask {
        val task = locationClient.lastLocation
        return LastLocationTask(task)
    }

    class LocationResultCallback(
        val by: LocationUpdateListener,
    ) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {

            // Using the identity lambda picks the first non-null location in the batch. If the
            // batch is empty or all null, the listener receives null.
            val first = locationResult.locations.firstNotNullOfOrNull { it }

            by.onLocationReceived(first)
        }
    }
}
