/*
 * Declares a location client whose last location is held as a MelrivelTask that callers can read
 * or replace. Updates go to a callback, and the same callback object is passed to remove it.
 */
package ru.melrivel.app2.components.services.location

import android.location.Location
import android.os.Looper
import ru.melrivel.app2.components.services.tasks.MelrivelTask

interface MelrivelFusedLocationProviderClient {

    fun getLastLocation(): MelrivelTask<Location>

    fun setLastLocation(task: MelrivelTask<Location>)

    fun requestLocationUpdates(
        locationRequest: MelrivelLocationRequest,
        locationCallback: MelrivelLocationCallback,
        looper: Looper? = null
    )

    fun removeLocationUpdates(locationCallback: MelrivelLocationCallback)
}
