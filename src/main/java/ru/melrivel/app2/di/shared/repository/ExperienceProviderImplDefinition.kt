/*
 * Builds an ExperienceProviderImpl whose single constructor argument is resolved from the Koin
 * scope by its parameter type, with no qualifier.
 */
package ru.melrivel.app2.di.shared.repository

import app.experience.ExperienceProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExperienceProviderImplDefinition : (Scope, ParametersHolder) -> ExperienceProviderImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExperienceProviderImpl =
        ExperienceProviderImpl(scope.get())
}
