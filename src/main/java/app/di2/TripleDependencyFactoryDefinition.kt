/*
 * Builds a DelegateService from RepositoryDependency, StateCollector and AnalyticsDependency taken
 * from the Koin scope; the AggregateService and BillingClient definitions also request
 * StateCollector.
 */
package app.di2

import app.analytics.AnalyticsDependency
import app.repo.RepositoryDependency
import app.service.DelegateService
import app.state3.StateCollector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun TripleDependencyFactoryDefinition(scope: Scope, params: ParametersHolder): DelegateService {
    return DelegateService(
        scope.get<RepositoryDependency>(),
        scope.get<StateCollector>(),
        scope.get<AnalyticsDependency>()
    )
}
