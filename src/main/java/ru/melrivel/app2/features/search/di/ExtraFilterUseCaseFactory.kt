/*
 * Gives Koin a recipe for ExtraFilterUseCase, built on the FilterRepository that the requesting
 * scope resolves.
 */
package ru.melrivel.app2.features.search.di

import filterextra.ExtraFilterUseCase
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExtraFilterUseCaseFactory :
  Function2<Scope, ParametersHolder, ExtraFilterUseCase> {
  /**
   * This creates a new use case each time and fails if no FilterRepository definition is visible.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExtraFilterUseCase =
      ExtraFilterUseCase(filterRepository = scope.get<FilterRepository>())
}
