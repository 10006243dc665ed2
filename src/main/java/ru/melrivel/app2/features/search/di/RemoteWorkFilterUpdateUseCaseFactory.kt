/*
 * Builds RemoteWorkFilterUpdateUseCase for Koin and injects the FilterRepository that the
 * requesting scope provides.
 */
package ru.melrivel.app2.features.search.di

import app.searchfilter.RemoteWorkFilterUpdateUseCase
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteWorkFilterUpdateUseCaseFactory :
  Function2<Scope, ParametersHolder, RemoteWorkFilterUpdateUseCase> {
  /**
   * Updates go to this repository and are seen by RemoteWorkFilterCheckUseCase only if the scope
   * returns the same instance to both.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RemoteWorkFilterUpdateUseCase =
      RemoteWorkFilterUpdateUseCase(filterRepository = scope.get<FilterRepository>())
}
