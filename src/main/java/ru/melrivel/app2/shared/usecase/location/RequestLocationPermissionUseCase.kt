/*
 * Requests location permission through the permission component and returns the stream of
 * PermissionState values it emits.
 */
package ru.melrivel.app2.shared.usecase.location

import io.reactivex.Observable
import ru.melrivel.app2.components.location.permission.RxLocationPermission
import permissions.rx.PermissionState

class RequestLocationPermissionUseCase(private val rxLocationPermission: RxLocationPermission) {

    /**
     * showRationale defaults to true and is passed straight to requestEachCombined.
     */
    operator fun invoke(showRationale: Boolean = true): Observable<PermissionState> {
        return rxLocationPermission.requestEachCombined(showRationale)
    }

}
