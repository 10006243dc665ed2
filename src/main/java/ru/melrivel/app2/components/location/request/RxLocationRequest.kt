/*
 * Supplies one device location as a Maybe by trying the last known location first and only then a
 * current one. checkPermissionAndGetLocation gates this on the permission result, and getLocation
 * skips that check.
 */
package ru.melrivel.app2.components.location.request

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import io.reactivex.Maybe
import locationclient.LocationClient
import locationrequest.CurrentLocationOnSubscribe
import ru.melrivel.app2.components.location.PermissionException
import ru.melrivel.app2.components.location.permission.RxLocationPermission

class RxLocationRequest(
    val locationClient: LocationClient,
    private val permission: RxLocationPermission
) {

    /**
     * A false permission result becomes a PermissionException naming both fine and coarse
     * location, so subscribers get an error rather than an empty Maybe.
     */
    fun checkPermissionAndGetLocation() =
        permission.request(false)
            .flatMapMaybe { isGrantedAndEnabled ->
                val permissionRequired = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
                // Without a last known location, fall back to requesting the current one
                if (isGrantedAndEnabled) lastLocationMaybe.switchIfEmpty(
                    Maybe.create(CurrentLocationOnSubscribe(locationClient))
                ) else Maybe.error<Location>(PermissionException(*permissionRequired))
            }

    /**
     * The last known location, else a current one; asks for no permission.
     */
    fun getLocation(): Maybe<Location> =
        lastLocationMaybe.switchIfEmpty(Maybe.create(CurrentLocationOnSubscribe(locationClient)))

    /**
     * Maybe.create is lazy, so each subscription asks for the last location again. Passing this
     * during construction works because the callback reads locationClient only when subscribed.
     */
    private val lastLocationMaybe: Maybe<Location> = Maybe.create(LastLocationOnSubscribe(this))
}
