/*
 * Koin definition that builds a ModuleUseCaseB from a UserRepository obtained through the scope's
 * b call, with the class passed between two null arguments.
 */
package ru.melrivel.app2.di

import user.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import userusecase.ModuleUseCaseB

internal class ModuleUseCaseBFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ModuleUseCaseB(
        scope.b(null, UserRepository::class, null)
    )

    companion object {
        val instance = ModuleUseCaseBFactory()
    }
}
