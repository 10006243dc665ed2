/*
 * Reports whether location access is granted, using the PermissionRequester inside
 * RxLocationPermission.
 */
package app.location.permission;

import ru.melrivel.app2.components.location.permission.RxLocationPermission;
import ru.melrivel.app2.rxpermissions.PermissionRequester;

public final class LocationPermissionChecker {
    public final RxLocationPermission permission;

    public LocationPermissionChecker(RxLocationPermission rxLocationPermission) {
        this.permission = rxLocationPermission;
    }

    /**
     * True only when both fine and coarse location are granted; if fine location is denied, coarse
     * is not checked.
     */
    public final boolean hasLocationPermission() {
        PermissionRequester permissions = this.permission.rxPermissions;
        return permissions.isGranted("android.permission.ACCESS_FINE_LOCATION") && permissions.isGranted("android.permission.ACCESS_COARSE_LOCATION");
    }
}
