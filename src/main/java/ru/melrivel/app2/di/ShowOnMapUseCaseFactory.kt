/*
 * Builds a ShowOnMapUseCase for Koin; scope.get() has no explicit type, so the provider type
 * requested is whatever the geoPointProvider parameter declares.
 */
package ru.melrivel.app2.di

import nearby.ShowOnMapUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ShowOnMapUseCaseFactory : Function2<Scope, ParametersHolder, ShowOnMapUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ShowOnMapUseCase {
    return ShowOnMapUseCase(
      geoPointProvider = scope.get(),
    )
  }

}
