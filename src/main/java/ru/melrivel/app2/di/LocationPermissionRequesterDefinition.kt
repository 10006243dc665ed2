/*
 * Koin definition for LocationPermissionRequester whose single dependency is resolved with the
 * caller's two values passed on as parameters.
 */
package ru.melrivel.app2.di

import provider.ActivityProvider
import app.location.permission.LocationPermissionRequester
import org.koin.core.definition.Definition
import ru.melrivel.app2.rxpermissions.PermissionRequester
import app.util.MiscHelpers

/**
 * The values are destructured by position, so callers must pass ActivityProvider first and
 * PermissionRequester second.
 */
val LocationPermissionRequesterDefinition: Definition<LocationPermissionRequester> =
    { (activityProvider: ActivityProvider, permissionRequester: PermissionRequester) ->
        LocationPermissionRequester(
            get { MiscHelpers.paramsOf(activityProvider, permissionRequester) }
        )
    }
