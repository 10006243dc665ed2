/*
 * Adapts the Google fused location provider to the app's location client interface. Each app
 * request is copied field by field into a Google LocationRequest, and each app callback is wrapped
 * in a LocationCallbackAdapter that converts results before handing them on. callbackMap links
 * every app callback to its adapter, so removeLocationUpdates must be given a callback equal to
 * the one passed to requestLocationUpdates, or the Google registration stays active.
 */
package ru.melrivel.app2.components.services.google.location

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import ru.melrivel.app2.components.services.google.location.tasks.LastLocationTask
import ru.melrivel.app2.components.services.location.MelrivelFusedLocationProviderClient
import ru.melrivel.app2.components.services.location.MelrivelLocationCallback
import ru.melrivel.app2.components.services.location.MelrivelLocationRequest
import ru.melrivel.app2.components.services.location.MelrivelLocationResult
import ru.melrivel.app2.components.services.tasks.MelrivelTask

class GoogleFusedLocationProviderClient(activity : Activity) : MelrivelFusedLocationProviderClient{
    private val fusedProviderClient = LocationServices.getFusedLocationProviderClient(activity)

    /**
     * An entry is added on request and dropped on removal; a callback that is never removed keeps
     * its adapter in the map.
     */
    private val callbackMap = HashMap <MelrivelLocationCallback, LocationCallback>()

    // Always read from the provider; assigned values are ignored
    @SuppressLint("MissingPermission")
    override fun getLastLocation(): MelrivelTask<Location> = LastLocationTask(fusedProviderClient.lastLocation)

    override fun setLastLocation(task: MelrivelTask<Location>) {}

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(
        locationGPSRequest: MelrivelLocationRequest,
        callback: MelrivelLocationCallback,
        looper: Looper?
    ) {
        // Only numUpdates, interval, fastestInterval and priority are copied; every other field
        // keeps the Google default.
        val request = LocationRequest().apply {
            numUpdates = locationGPSRequest.numUpdates
            interval = locationGPSRequest.interval
            fastestInterval =locationGPSRequest.fastestInterval
            priority = locationGPSRequest.priority
        }
        val adapter = callbackMap.getOrPut(callback) { LocationCallbackAdapter(callback) }
        // Requesting again with the same callback reuses its stored adapter, so the provider
        // replaces the earlier request and removal unregisters it.
        callbackMap[callback] = adapter
        fusedProviderClient.requestLocationUpdates(request, adapter, looper)
    }

    override fun removeLocationUpdates(callback: MelrivelLocationCallback) {
        // For a callback that was never registered the lookup yields null and nothing is sent to
        // the provider.
        callbackMap[callback]?.let { fusedProviderClient.removeLocationUpdates(it) }
        callbackMap.remove(callback)
    }

    /**
     * Forwards each converted result to the wrapped app callback, on the looper given when updates
     * were requested.
     */
    class LocationCallbackAdapter(val callback: MelrivelLocationCallback) : LocationCallback() {

        override fun onLocationResult(result: LocationResult) {
            // Only the location list is carried over into the app result.
            val r = MelrivelLocationResult().apply {
                locations = result?.locations
            }
            callback.onLocationResult(r)
        }
    }
}
