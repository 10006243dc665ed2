/*
 * Builds a FeedPresenter from an HttpConfig and a NetworkMonitor resolved from the scope. These
 * are the same two inputs that SingleTwoDepDefinition gives CacheController.
 */
package app.di2

import feed.FeedPresenter
import network.HttpConfig
import network.NetworkMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleCacheControllerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return FeedPresenter(scope.get<HttpConfig>(), scope.get<NetworkMonitor>())
    }
}
