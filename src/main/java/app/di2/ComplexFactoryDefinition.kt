/*
 * Builds a BillingClient by resolving ten constructor arguments from a Koin scope. Kotlin
 * evaluates the arguments left to right, so the first type without a definition stops
 * construction. LegacyStorage is requested twice, and whether both arguments are the same object
 * depends on how that type is registered.
 */
package app.di2

import app.billing.BillingClient
import app.secure.LegacyStorage
import app.service.AggregateService
import app.service.CompositeService
import app.service.DelegateService
import app.service.ExtensionService
import app.service.ItemService
import app.service.ProviderService
import app.service.SimpleService
import app.state3.StateCollector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public fun ComplexFactoryDefinition(scope: Scope, params: ParametersHolder): BillingClient {
    return BillingClient(
        scope.get<ItemService>(),
        scope.get<DelegateService>(),
        scope.get<CompositeService>(),
        scope.get<ProviderService>(),
        scope.get<ExtensionService>(),
        scope.get<AggregateService>(),
        scope.get<SimpleService>(),
        scope.get<StateCollector>(),
        scope.get<LegacyStorage>(),
        scope.get<LegacyStorage>()
    )
}
