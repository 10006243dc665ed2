/*
 * Constructs a StorageManager from four values resolved by type from the Koin scope: Context,
 * NetworkClient2, AppEnvironment and UniqueId. They are resolved in that order, so a failed lookup
 * skips the ones after it.
 */
package app.di2

import android.content.Context
import app.env.AppEnvironment
import app.netclient.NetworkClient2
import app.storage.StorageManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import util.uuid.UniqueId

public fun ContextQuadSingleDefinition(scope: Scope, params: ParametersHolder): StorageManager {
    return StorageManager(
        scope.get<Context>(),
        scope.get<NetworkClient2>(),
        scope.get<AppEnvironment>(),
        scope.get<UniqueId>()
    )
}
