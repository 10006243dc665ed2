/*
 * Constructs an HttpConfig from NetworkClient2, AppEnvironment, UniqueId and LogEmitter, each
 * obtained from the Koin scope by type; NetworkClient2 and AppEnvironment are also the inputs
 * NetworkGateway receives.
 */
package app.di2

import app.env.AppEnvironment
import app.log.LogEmitter
import app.netclient.NetworkClient2
import app.sync.HttpConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import util.uuid.UniqueId

public fun QuadDependencySingleDefinition(scope: Scope, params: ParametersHolder): HttpConfig {
    return HttpConfig(
        scope.get<NetworkClient2>(),
        scope.get<AppEnvironment>(),
        scope.get<UniqueId>(),
        scope.get<LogEmitter>()
    )
}
