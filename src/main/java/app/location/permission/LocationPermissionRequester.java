/*
 * Asks for location permission through RxLocationPermission and returns its Maybe result.
 */
package app.location.permission;

import io.reactivex.Maybe;

import ru.melrivel.app2.components.location.permission.RxLocationPermission;

public final class LocationPermissionRequester {
    public final RxLocationPermission permission;

    public LocationPermissionRequester(RxLocationPermission rxLocationPermission) {
        this.permission = rxLocationPermission;
    }

    /**
     * Static helper that takes the requester as an argument and returns the Maybe from
     * requestEachCombined(true) without subscribing to it.
     */
    public static Maybe requestLocation(LocationPermissionRequester locationPermissionRequester) {
        return locationPermissionRequester.permission.requestEachCombined(true);
    }
}
