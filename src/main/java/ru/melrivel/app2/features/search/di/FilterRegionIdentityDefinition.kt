/*
 * Koin definition that creates a FilterRegionIdentity; filterRegionRepository is looked up in the
 * scope, and creation throws if no binding exists.
 */
package ru.melrivel.app2.features.search.di

import Dw.FilterRegionIdentity
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val filterRegionIdentityDefinition: Scope.(ParametersHolder) -> FilterRegionIdentity = {
    FilterRegionIdentity(
        filterRegionRepository = get()
    )
}
