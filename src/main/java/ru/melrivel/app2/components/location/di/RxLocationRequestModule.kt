/*
 * Koin module that builds an RxLocationRequest from an Activity and a PermissionRequester. It
 * resolves the LocationClient and RxLocationPermission by passing parameters derived from those
 * two values, so a matching RxLocationPermission factory, such as the one in
 * rxLocationPermissionModule, must be loaded as well.
 */
package ru.melrivel.app2.components.location.di

import android.app.Activity
import locationclient.LocationClient
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.components.location.permission.MelrivelApiExceptionResolver
import ru.melrivel.app2.components.location.request.RxLocationRequest
import ru.melrivel.app2.rxpermissions.PermissionRequester

val rxLocationRequestModule = module {
    // The activity must also implement MelrivelApiExceptionResolver, or the cast throws
    // ClassCastException at resolution.
    factory { (activity: Activity, requester: PermissionRequester) ->
        RxLocationRequest(
            locationClient = get { parametersOf(activity) },
            permission = get { parametersOf(activity as MelrivelApiExceptionResolver, requester) }
        )
    }
    // The request factory above resolves this with the same activity as its only parameter.
    factory { (activity: Activity) -> LocationClient(activity) }
}
