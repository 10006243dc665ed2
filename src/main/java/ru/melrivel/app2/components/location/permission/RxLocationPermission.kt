/*
 * Asks for fine and coarse location permissions through PermissionRequester and, once they are
 * granted, runs a location settings check through SettingsCheckHandleSingleOnSubscribe. request
 * turns each permission emission into one Boolean, which is false when the permissions are denied.
 * requestEachCombined passes each combined permission state through, and holds back granted states
 * until the settings check finishes.
 */
package ru.melrivel.app2.components.location.permission

import android.Manifest
import io.reactivex.Observable
import io.reactivex.Single
import locationservices.SettingsProvider
import ru.melrivel.app2.rxpermissions.PermissionRequester

class RxLocationPermission(
    private val melrivelApiExceptionResolver: MelrivelApiExceptionResolver,
    private val rxPermissions: PermissionRequester,
    private val settingsProvider: SettingsProvider
) {

    /**
     * Synchronous check, no request: true when fine or coarse location is granted.
     */
    fun isPermissionGranted(): Boolean =
        rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

    fun request(isEnableGlobal: Boolean) = rxPermissions.ensure(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ).flatMapSingle { isGranted ->
        if (isGranted) {
            // Emits the outcome of the settings check: true when the settings already satisfy the
            // request, or the resolver's answer when they do not.
            Single.create(
                SettingsCheckHandleSingleOnSubscribe(
                    melrivelApiExceptionResolver,
                    settingsProvider,
                    isEnableGlobal
                )
            )
        } else {
            // When the permissions are denied, the settings check is skipped entirely.
            Single.just(false)
        }
    }

    fun requestEachCombined(isEnableGlobal: Boolean) = rxPermissions.ensureEachCombined(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ).flatMap { permissionState ->
        if (permissionState.granted) {
            // The Boolean from the settings check is dropped, so the granted state is emitted once
            // the check succeeds even if it returned false, while an error from the check ends the
            // stream.
            Single.create(
                SettingsCheckHandleSingleOnSubscribe(
                    melrivelApiExceptionResolver,
                    settingsProvider,
                    isEnableGlobal
                )
            ).flatMapObservable { Observable.just(permissionState) }
        } else {
            // Denied states are forwarded unchanged, with no settings check.
            Observable.just(permissionState)
        }
    }
}
