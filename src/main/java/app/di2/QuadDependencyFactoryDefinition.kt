/*
 * Builds a SimpleService from four scope lookups: RepositoryDependency, CacheDependency,
 * AnalyticsDependency and AppEnvironment. Kotlin evaluates them left to right, so if one lookup
 * throws, the lookups after it never run.
 */
package app.di2

import app.analytics.AnalyticsDependency
import app.cache.CacheDependency
import app.env.AppEnvironment
import app.repo.RepositoryDependency
import app.service.SimpleService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun QuadDependencyFactoryDefinition(scope: Scope, params: ParametersHolder): SimpleService {
    return SimpleService(
        scope.get<RepositoryDependency>(),
        scope.get<CacheDependency>(),
        scope.get<AnalyticsDependency>(),
        scope.get<AppEnvironment>()
    )
}
