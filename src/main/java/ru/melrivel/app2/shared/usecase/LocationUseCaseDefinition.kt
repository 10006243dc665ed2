/*
 * Creates a LocationUseCaseImpl around a LocationRepository fetched from the resolving Koin scope;
 * get throws if no LocationRepository definition is visible there.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.location.LocationRepository
import ru.melrivel.app2.shared.usecase.location.LocationUseCaseImpl

internal object LocationUseCaseDefinition : Function2<Scope, ParametersHolder, LocationUseCaseImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationUseCaseImpl = LocationUseCaseImpl(
        scope.get<LocationRepository>()
    )
}
