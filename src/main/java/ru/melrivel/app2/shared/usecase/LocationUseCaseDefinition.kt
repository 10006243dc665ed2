package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.location.LocationRepository
import ru.melrivel.app2.shared.usecase.location.LocationUseCaseImpl

/**
 * Wraps the location repository; parameters are unused, and resolution errors surface at the point
 * of injection rather than at startup.
 */
internal object LocationUseCaseDefinition : Function2<Scope, DefinitionParameters, LocationUseCaseImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LocationUseCaseImpl = LocationUseCaseImpl(
        scope.get<LocationRepository>()
    )
}
