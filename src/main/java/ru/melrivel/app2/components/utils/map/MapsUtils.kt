/*
 * Location helpers used through the companion object. hasLocationPermissions requires both
 * location permissions. getLastKnownLocation asks the fused provider first and falls back to the
 * platform passive provider on a null result or a failure. The outcome reaches the caller only
 * through LastKnownLocationCallback: either coordinates or an empty signal.
 * getNearestAddressByLocation turns coordinates into the first address line and returns null on
 * any error.
 */
package ru.melrivel.app2.components.utils.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.LocationServices

import java.util.Locale

class MapsUtils {

    private val TAG = MapsUtils::class.java.simpleName

    companion object {

        /**
         * Returns true only if both fine and coarse location are granted, so holding only coarse
         * yields false; a null context also yields false.
         */
        fun hasLocationPermissions(context: Context?): Boolean {
            return context != null &&
                ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun getLastKnownLocation(
            activity: Activity?,
            callback: LastKnownLocationCallback
        ) {
            // With a null activity nothing runs and the callback is never called. The activity is
            // passed as the listener scope, so the listeners are tied to its lifecycle.
            activity?.let { event ->
                LocationServices.getFusedLocationProviderClient(event)
                    .lastLocation
                    .addOnSuccessListener(event) {
                        if (it != null) {
                            callback.onLocationReceive(it.latitude, it.longitude)
                        } else {
                            // A successful task can still carry a null location, for example when
                            // no fix is cached; that case takes the same passive fallback as a
                            // failure.
                            getLocationByPassiveProvider(activity, callback)
                        }
                    }
                    .addOnFailureListener(event) {
                        getLocationByPassiveProvider(activity, callback)
                    }
            }
        }

        /**
         * Reads only the cached location of the passive provider and does not request a new fix.
         * Exactly one of the two callback methods is called.
         */
        private fun getLocationByPassiveProvider(
            activity: Activity,
            callback: LastKnownLocationCallback
        ) {
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            if (lastKnownLocation != null) {
                callback.onLocationReceive(lastKnownLocation.latitude, lastKnownLocation.longitude)
            } else {
                callback.onLocationEmpty()
            }
        }

        fun getNearestAddressByLocation(context: Context, lat: Double, lng: Double): String? {
            return try {
                // Asks for at most one result. An empty result list makes [0] throw, and the catch
                // below turns that into null, just like geocoder failures.
                Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1)[0].getAddressLine(0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Exactly one method fires per getLastKnownLocation call that has a non-null activity.
     */
    interface LastKnownLocationCallback {
        fun onLocationReceive(lat: Double, lng: Double)

        fun onLocationEmpty()
    }
}
