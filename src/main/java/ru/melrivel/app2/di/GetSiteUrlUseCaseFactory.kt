/*
 * Koin definition that builds a GetSiteUrlUseCase from a FlagSource obtained through the scope's b
 * call, with the class passed between two null arguments.
 */
package ru.melrivel.app2.di

import flags.FlagSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.shared.usecase.site.GetSiteUrlUseCase

internal class GetSiteUrlUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetSiteUrlUseCase(
        scope.b(null, FlagSource::class, null)
    )

    companion object {
        val instance = GetSiteUrlUseCaseFactory()
    }
}
