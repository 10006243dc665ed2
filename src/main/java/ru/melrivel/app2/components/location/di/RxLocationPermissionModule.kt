/*
 * Koin module that builds an RxLocationPermission on each resolution from a caller-supplied
 * resolver and requester, with SettingsProvider coming from its own factory.
 */
package ru.melrivel.app2.components.location.di

import locationservices.SettingsProvider
import org.koin.dsl.module
import ru.melrivel.app2.components.location.permission.MelrivelApiExceptionResolver
import ru.melrivel.app2.components.location.permission.RxLocationPermission
import ru.melrivel.app2.rxpermissions.PermissionRequester

val rxLocationPermissionModule = module {
    // Callers must supply both parameters through parametersOf in this order, while the settings
    // provider is resolved from the graph.
    factory { (melrivelApiExceptionResolver: MelrivelApiExceptionResolver, requester: PermissionRequester) ->
        RxLocationPermission(
            melrivelApiExceptionResolver = melrivelApiExceptionResolver,
            rxPermissions = requester,
            settingsProvider = get()
        )
    }
    // Each resolution creates a new SettingsProvider.
    factory { SettingsProvider() }
}
