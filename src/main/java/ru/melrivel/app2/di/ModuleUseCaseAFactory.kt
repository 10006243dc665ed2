/*
 * Koin definition that builds a ModuleUseCaseA from a LocationRepository obtained through the
 * scope's b call; the factory holds no state, so its companion instance is shared.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.shared.repository.location.LocationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import locationusecase.ModuleUseCaseA

internal class ModuleUseCaseAFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ModuleUseCaseA(
        scope.b(null, LocationRepository::class, null)
    )

    companion object {
        val instance = ModuleUseCaseAFactory()
    }
}
