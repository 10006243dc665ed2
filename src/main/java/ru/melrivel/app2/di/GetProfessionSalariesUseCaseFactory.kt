/*
 * Koin definition that builds a GetProfessionSalariesUseCase from a ProfessionApi obtained through
 * the scope's b call, with null on both sides of the class; one stateless shared instance serves
 * registrations.
 */
package ru.melrivel.app2.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.shared.usecase.profession.GetProfessionSalariesUseCase
import professionapi.ProfessionApi

internal class GetProfessionSalariesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetProfessionSalariesUseCase(
        scope.b(null, ProfessionApi::class, null)
    )

    companion object {
        val instance = GetProfessionSalariesUseCaseFactory()
    }
}
