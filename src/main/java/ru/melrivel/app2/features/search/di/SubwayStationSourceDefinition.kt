/*
 * Koin definition that creates a SubwayStationSource whose dao is fetched from the scope by type.
 */
package ru.melrivel.app2.features.search.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import vx.SubwayStationSource

internal val subwayStationSourceDefinition: Scope.(ParametersHolder) -> SubwayStationSource = {
    SubwayStationSource(
        dao = get()
    )
}
