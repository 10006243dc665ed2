/*
 * Koin definition that builds a ComponentHolder, resolving its singleProvider from the calling
 * scope by type.
 */
package ru.melrivel.app2.features.search.di

import Po.ComponentHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val componentHolderDefinition: Scope.(ParametersHolder) -> ComponentHolder = {
    ComponentHolder(
        singleProvider = get()
    )
}
