package ru.melrivel.app2.di

import app.factory.ProviderFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import provider.ProviderUseCase

internal object ProviderUseCaseFactory : Function2<Scope, a_2, ProviderUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): ProviderUseCase {
    // ProviderUseCase receives the scoped ProviderFactory; the supplied parameters are not used.
    return ProviderUseCase(
      providerFactory = scope.get<ProviderFactory>(),
    )
  }

}
