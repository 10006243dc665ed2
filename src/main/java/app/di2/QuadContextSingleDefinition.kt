/*
 * Creates a NetworkConfig from Context, AppEnvironment, PushService and AnalyticsDependency,
 * looked up in the scope in that order. NetworkConfig is in turn the only input
 * WrapperSingleDefinition resolves when building NetworkClient2.
 */
package app.di2

import android.content.Context
import app.analytics.AnalyticsDependency
import app.env.AppEnvironment
import app.netclient.NetworkConfig
import app.push.PushService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun QuadContextSingleDefinition(scope: Scope, params: ParametersHolder): NetworkConfig {
    return NetworkConfig(
        scope.get<Context>(),
        scope.get<AppEnvironment>(),
        scope.get<PushService>(),
        scope.get<AnalyticsDependency>()
    )
}
