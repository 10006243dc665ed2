/*
 * Builds a NetworkGateway from the NetworkClient2 and AppEnvironment resolved from the scope; a
 * lookup failure in either propagates out of this function.
 */
package app.di2

import app.env.AppEnvironment
import app.netclient.NetworkClient2
import app.netclient.NetworkGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun PairSingleDefinition(scope: Scope, params: ParametersHolder): NetworkGateway {
    return NetworkGateway(
        scope.get<NetworkClient2>(),
        scope.get<AppEnvironment>()
    )
}
