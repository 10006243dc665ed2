/*
 * Builds an AdvertisingUseCase for Koin by resolving AdvertisingService from the scope; if no such
 * definition is reachable, Koin throws when this factory runs.
 */
package ru.melrivel.app2.di

import advertising.AdvertisingService
import common.AdvertisingUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AdvertisingUseCaseFactory : Function2<Scope, ParametersHolder, AdvertisingUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): AdvertisingUseCase {
    return AdvertisingUseCase(
      advertisingService = scope.get<AdvertisingService>(),
    )
  }

}
