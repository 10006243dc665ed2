/*
 * Koin definition that builds a SubwayHolder with its widgetApi resolved from the scope.
 */
package ru.melrivel.app2.features.search.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import holders2.SubwayHolder

internal val subwayHolderDefinition: Scope.(ParametersHolder) -> SubwayHolder = {
    SubwayHolder(
        widgetApi = get()
    )
}
