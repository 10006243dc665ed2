/*
 * Creates an ItemService from the scope's RepositoryDependency and AnalyticsDependency, resolved
 * in that order; ItemService is the first argument ComplexFactoryDefinition resolves for
 * BillingClient.
 */
package app.di2

import app.analytics.AnalyticsDependency
import app.repo.RepositoryDependency
import app.service.ItemService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun PairFactoryDefinition(scope: Scope, params: ParametersHolder): ItemService {
    return ItemService(
        scope.get<RepositoryDependency>(),
        scope.get<AnalyticsDependency>()
    )
}
