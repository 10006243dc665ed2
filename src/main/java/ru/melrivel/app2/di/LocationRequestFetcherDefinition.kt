/*
 * Koin definition for LocationRequestFetcher whose single dependency is resolved with the caller's
 * two values passed on.
 */
package ru.melrivel.app2.di

import android.app.Activity
import location.LocationRequestFetcher
import org.koin.core.definition.Definition
import ru.melrivel.app2.rxpermissions.PermissionRequester
import app.util.MiscHelpers

/**
 * The values are destructured by position, so callers must pass an Activity first, then
 * PermissionRequester.
 */
val LocationRequestFetcherDefinition: Definition<LocationRequestFetcher> =
    { (activity: Activity, permissionRequester: PermissionRequester) ->
        LocationRequestFetcher(
            get { MiscHelpers.paramsOf(activity, permissionRequester) }
        )
    }
