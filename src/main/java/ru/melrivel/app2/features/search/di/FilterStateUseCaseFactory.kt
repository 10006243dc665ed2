/*
 * Provides FilterStateUseCase to Koin, constructing it around the FilterRepository that the
 * current scope resolves.
 */
package ru.melrivel.app2.features.search.di

import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import filterstate.FilterStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterStateUseCaseFactory :
  Function2<Scope, ParametersHolder, FilterStateUseCase> {
  /**
   * This shares the repository with FilterStateInteractor only when FilterRepository is bound as a
   * single instance.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FilterStateUseCase =
      FilterStateUseCase(filterRepository = scope.get<FilterRepository>())
}
