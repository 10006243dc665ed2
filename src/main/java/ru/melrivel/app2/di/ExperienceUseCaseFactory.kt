/*
 * Koin definition that builds an ExperienceUseCase from an ExperienceProvider obtained through the
 * scope's b call, with null passed before and after the class.
 */
package ru.melrivel.app2.di

import experience.ExperienceUseCase
import app.experience.ExperienceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class ExperienceUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ExperienceUseCase(
        scope.b(null, ExperienceProvider::class, null)
    )

    companion object {
        val instance = ExperienceUseCaseFactory()
    }
}
