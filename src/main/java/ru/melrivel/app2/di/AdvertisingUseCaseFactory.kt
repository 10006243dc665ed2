package ru.melrivel.app2.di

import advertising.AdvertisingService
import common.AdvertisingUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

internal object AdvertisingUseCaseFactory : Function2<Scope, a_2, AdvertisingUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): AdvertisingUseCase {
    // AdvertisingUseCase needs an AdvertisingService binding in scope, otherwise scope.get throws.
    return AdvertisingUseCase(
      advertisingService = scope.get<AdvertisingService>(),
    )
  }

}
