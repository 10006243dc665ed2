/*
 * Creates a ProviderService from a RepositoryDependency and a LegacyStorage taken from the Koin
 * scope; ComplexFactoryDefinition requests a ProviderService when building BillingClient.
 */
package app.di2

import app.repo.RepositoryDependency
import app.secure.LegacyStorage
import app.service.ProviderService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun DualDependencyFactoryDefinition(scope: Scope, params: ParametersHolder): ProviderService {
    return ProviderService(
        scope.get<RepositoryDependency>(),
        scope.get<LegacyStorage>()
    )
}
