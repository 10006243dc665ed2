/*
 * Answers synchronously whether location permission is granted, by delegating to the permission
 * component without any stream.
 */
package ru.melrivel.app2.shared.usecase.location

import ru.melrivel.app2.components.location.permission.RxLocationPermission

class GetLocationPermissionGrantedUseCase(private val rxLocationPermission: RxLocationPermission) {

    operator fun invoke(): Boolean {
        return rxLocationPermission.isPermissionGranted()
    }

}
