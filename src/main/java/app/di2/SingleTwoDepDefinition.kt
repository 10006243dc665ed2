/*
 * Builds a CacheController from an HttpConfig and a NetworkMonitor resolved from the Koin scope.
 * FeedPresenter gets the same inputs in SingleCacheControllerDefinition.
 */
package app.di2

import feed.CacheController
import network.HttpConfig
import network.NetworkMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleTwoDepDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return CacheController(scope.get<HttpConfig>(), scope.get<NetworkMonitor>())
    }
}
