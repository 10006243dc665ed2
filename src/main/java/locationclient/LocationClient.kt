package locationclient

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task

/**
 * The device location from Play services' fused provider, for one activity. Callers check the
 * location permission first (RxLocationRequest does).
 */
class LocationClient(activity: Activity) {

    private val client = LocationServices.getFusedLocationProviderClient(activity)

    /** The last known location; the task succeeds with null when the device has none. */
    @SuppressLint("MissingPermission")
    fun lastLocation(): Task<Location> = client.lastLocation

    /** A fresh location fix at the given priority; null when none could be had. */
    @SuppressLint("MissingPermission")
    fun currentLocation(priority: Int, cancellationToken: CancellationToken): Task<Location> =
        client.getCurrentLocation(priority, cancellationToken)
}
