/*
 * Builds a FeedRepository from twelve dependencies, each resolved from the Koin scope; nothing
 * comes from the call's parameters.
 */
package app.di2

import data.AuthManager
import data.EventBus
import data.ImageCache
import data.ItemRepository
import data.LocalStore
import data.MediaLoader
import data.OrderService
import data.QueryCache
import data.RemoteStore
import data.ReportBuilder
import data.SyncWorker
import data.UserService
import feed.FeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleFeatureHubDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Lookups run one by one in argument order, and the twelve types must follow the order of
        // FeedRepository's constructor. If any lookup throws, the earlier lookups have already
        // run, but no FeedRepository is created.
        return FeedRepository(
            scope.get<LocalStore>(),
            scope.get<RemoteStore>(),
            scope.get<ItemRepository>(),
            scope.get<QueryCache>(),
            scope.get<SyncWorker>(),
            scope.get<UserService>(),
            scope.get<ReportBuilder>(),
            scope.get<OrderService>(),
            scope.get<MediaLoader>(),
            scope.get<AuthManager>(),
            scope.get<ImageCache>(),
            scope.get<EventBus>(),
        )
    }
}
