/*
 * Builds a NearbyVacanciesUseCase for Koin from the geo.GeoPointProvider binding in the scope, not
 * the chat.sync type of the same simple name.
 */
package ru.melrivel.app2.di

import geo.GeoPointProvider
import nearby.NearbyVacanciesUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object NearbyVacanciesUseCaseFactory : Function2<Scope, ParametersHolder, NearbyVacanciesUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): NearbyVacanciesUseCase {
    return NearbyVacanciesUseCase(
      geoPointProvider = scope.get<GeoPointProvider>(),
    )
  }

}
