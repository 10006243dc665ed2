package ru.melrivel.app2.di

import geo.GeoPointProvider
import nearby.NearbyVacanciesUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Koin factory for NearbyVacanciesUseCase; the GeoPointProvider comes from scope and parameters
 * are never read.
 */
internal object NearbyVacanciesUseCaseFactory : Function2<Scope, a_2, NearbyVacanciesUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): NearbyVacanciesUseCase {
    return NearbyVacanciesUseCase(
      geoPointProvider = scope.get<GeoPointProvider>(),
    )
  }

}
