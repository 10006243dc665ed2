/*
 * Constructs a StorageService from NetworkClient2, AppEnvironment and UniqueId resolved from the
 * scope; these are the first three of HttpConfig's four inputs, in the same order.
 */
package app.di2

import app.env.AppEnvironment
import app.netclient.NetworkClient2
import app.storage.StorageService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import util.uuid.UniqueId

public fun TripleDependencySingleDefinition(scope: Scope, params: ParametersHolder): StorageService {
    return StorageService(
        scope.get<NetworkClient2>(),
        scope.get<AppEnvironment>(),
        scope.get<UniqueId>()
    )
}
