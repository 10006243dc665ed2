/*
 * Creates a NetworkClient2 from the NetworkConfig in the scope; building that NetworkConfig needs
 * Context, AppEnvironment, PushService and AnalyticsDependency.
 */
package app.di2

import app.netclient.NetworkClient2
import app.netclient.NetworkConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun WrapperSingleDefinition(scope: Scope, params: ParametersHolder): NetworkClient2 {
    return NetworkClient2(
        scope.get<NetworkConfig>()
    )
}
