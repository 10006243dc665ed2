package ru.melrivel.app2.di

import nearby.ShowOnMapUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

internal object ShowOnMapUseCaseFactory : Function2<Scope, a_2, ShowOnMapUseCase> {

  override fun invoke(
    scope: Scope,
    parameters: a_2,
  ): ShowOnMapUseCase {
    return ShowOnMapUseCase(
      geoPointProvider = scope.get(),
    )
  }

}
