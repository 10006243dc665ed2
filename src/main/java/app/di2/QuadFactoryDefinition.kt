/*
 * Creates a CompositeService from CacheDependency, RepositoryDependency, LegacyStorage and
 * AnalyticsDependency resolved from the scope. Unlike the SimpleService and AggregateService
 * definitions, this one looks up the cache before the repository.
 */
package app.di2

import app.analytics.AnalyticsDependency
import app.cache.CacheDependency
import app.repo.RepositoryDependency
import app.secure.LegacyStorage
import app.service.CompositeService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun QuadFactoryDefinition(scope: Scope, params: ParametersHolder): CompositeService {
    return CompositeService(
        scope.get<CacheDependency>(),
        scope.get<RepositoryDependency>(),
        scope.get<LegacyStorage>(),
        scope.get<AnalyticsDependency>()
    )
}
