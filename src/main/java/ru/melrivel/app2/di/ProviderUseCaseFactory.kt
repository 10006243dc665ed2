/*
 * Builds a ProviderUseCase for Koin by resolving ProviderFactory from the scope and passing it
 * through as providerFactory; parameters are ignored.
 */
package ru.melrivel.app2.di

import app.factory.ProviderFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import provider.ProviderUseCase

internal object ProviderUseCaseFactory : Function2<Scope, ParametersHolder, ProviderUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ProviderUseCase {
    return ProviderUseCase(
      providerFactory = scope.get<ProviderFactory>(),
    )
  }

}
