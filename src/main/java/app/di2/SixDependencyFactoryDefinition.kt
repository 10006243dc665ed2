/*
 * Creates an AggregateService from six scope lookups: RepositoryDependency, CacheDependency,
 * AnalyticsDependency, StateCollector, AppEnvironment and LegacyStorage. Each is resolved by type
 * in that order, because Kotlin evaluates arguments left to right, so the first failed lookup
 * stops the rest.
 */
package app.di2

import app.analytics.AnalyticsDependency
import app.cache.CacheDependency
import app.env.AppEnvironment
import app.repo.RepositoryDependency
import app.secure.LegacyStorage
import app.service.AggregateService
import app.state3.StateCollector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun SixDependencyFactoryDefinition(scope: Scope, params: ParametersHolder): AggregateService {
    return AggregateService(
        scope.get<RepositoryDependency>(),
        scope.get<CacheDependency>(),
        scope.get<AnalyticsDependency>(),
        scope.get<StateCollector>(),
        scope.get<AppEnvironment>(),
        scope.get<LegacyStorage>()
    )
}
