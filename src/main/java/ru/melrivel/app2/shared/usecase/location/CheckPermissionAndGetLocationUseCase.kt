/*
 * Exposes a callable that delegates to the location request component and returns its Observable
 * of Location values, adding no scheduling.
 */
package ru.melrivel.app2.shared.usecase.location

import android.location.Location
import io.reactivex.Observable
import ru.melrivel.app2.components.location.request.RxLocationRequest

class CheckPermissionAndGetLocationUseCase(private val rxLocationRequest: RxLocationRequest) {

    operator fun invoke(): Observable<Location> {
        return rxLocationRequest.checkPermissionAndGetLocation()
    }

}
